// Stand-in for the MSCardView library: a raised card with rounded corners; the card is its own panel.
package com.maximussoft.mscardview;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class CardViewWrapper extends ViewWrapper<BALayout> {
	private final GradientDrawable background = new GradientDrawable();

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new BALayout(ba.context));
		background.setColor(0xffffffff);
		getObject().setBackground(background);
		getObject().setClipToOutline(true);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void setRadius(float radius) {
		background.setCornerRadius(radius);
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject());
	}
}
