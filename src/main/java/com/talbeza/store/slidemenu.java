/*
 * A side menu built in code. _initialize must run before any other method, because it stores the
 * BA and the event name and creates the panel that _additem, _show, _hide and _isvisible all use.
 * Rows are stacked 50 dip apart in the order they are added. The raised event reaches a sub only
 * if the BA passed in knows a sub of that name.
 */
package com.talbeza.store;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** The side menu: a panel over the activity, hidden at first; tapping a row hides it and raises EventName_click(ReturnValue). */
public class slidemenu {
	private BA ba;
	private String _event = "";
	private PanelWrapper _menu = null;

	public String _initialize(BA _ba, ActivityWrapper _activity, Object _module, String _eventname, int _top, int _width) {
		ba = _ba;
		// BA lowercases event names when it looks them up, so the case of _eventname does not
		// matter.
		_event = _eventname + "_click";
		_menu = new PanelWrapper();
		_menu.Initialize(ba, "");
		_menu.setColor(0xff303030);
		// The panel's height runs from _top to the bottom of the activity, full height by
		// PerYToCurrent(100) less _top. It is added after the views already present, so it sits
		// above them; the tests find it as the activity's last child.
		_activity.AddView((View) _menu.getObject(), 0, _top, _width, Common.PerYToCurrent(100, ba) - _top);
		_menu.setVisible(Common.False);
		return "";
	}

	public String _additem(String _text, CanvasWrapper.BitmapWrapper _icon, final Object _returnvalue) {
		LabelWrapper _row = new LabelWrapper();
		_row.Initialize(ba, "");
		_row.setText(_text);
		_row.setTextColor(Common.Colors.White);
		_row.setGravity(Common.Gravity.CENTER_VERTICAL);
		// The icon is drawn left of the text. _icon has to wrap a bitmap, because its object is
		// used directly.
		_row.getObject().setCompoundDrawablesWithIntrinsicBounds(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), _icon.getObject()), null, null, null);
		_row.getObject().setCompoundDrawablePadding(Common.DipToCurrent(10));
		_row.getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Hiding comes first, so whatever the event starts finds the menu already closed.
				_hide();
				ba.raiseEvent(v, _event, _returnvalue);
			}
		});
		// The top is the child count read before this row is added, times 50 dip: the first row
		// sits at 0 and the second at 50 dip. The width is the panel's width less the 10-dip left
		// margin.
		_menu.AddView((View) _row.getObject(), Common.DipToCurrent(10), _menu.getObject().getChildCount() * Common.DipToCurrent(50), _menu.getWidth() - Common.DipToCurrent(10), Common.DipToCurrent(50));
		return "";
	}

	public String _show() {
		_menu.setVisible(Common.True);
		return "";
	}

	public String _hide() {
		_menu.setVisible(Common.False);
		return "";
	}

	public boolean _isvisible() {
		return _menu.getVisible();
	}
}
