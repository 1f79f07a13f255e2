// Stand-in for the B4A runtime: a list of single lines, each with a value.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final SingleLineLayout singleLine = new SingleLineLayout();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private ArrayAdapter<CharSequence> adapter;

	public static class SingleLineLayout {
		/** The style of every single-line row. */
		public LabelWrapper Label = new LabelWrapper();
	}

	public void Initialize(final BA ba, String eventName) {
		innerInitialize(ba, "", new ListView(ba.context));
		singleLine.Label.setObject(new TextView(ba.context));
		adapter = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				TextView style = singleLine.Label.getObject();
				row.setTextColor(style.getTextColors());
				row.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
				row.setTypeface(style.getTypeface());
				return row;
			}
		};
		getObject().setAdapter(adapter);
		final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
		// Only the itemclick event is wired in this stub; B4A's ListView also raises
		// ItemLongClick.
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEventFromUI(getObject(), event, position, values.get(position));
			}
		});
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		values.add(value);
		adapter.add(text);
	}
}
