/*
 * An activity listing the products of one type. The caller sets the static _typ, _titletext and
 * _offlinelist before starting it. onCreate keeps the _offlinelist entries that begin with _typ
 * and two underscores, and opens each file through showcase._products only to read its name. It
 * then shows the names in a list whose taps open that file's showcase. _productlist is shared with
 * search, which passes file names without their ending and ".db" to add.
 */
package com.talbeza.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.sql.SQL;

/** Shows _titletext and the products whose entry in _offlinelist (type__file.db) has the type _typ. */
public class typeview extends Activity {
	public static String _typ = "";
	public static String _titletext = "";
	public static anywheresoftware.b4a.objects.collections.List _offlinelist = null;

	public static Class<?> getObject() {
		return typeview.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(_titletext);
		title.setTextSize(20);
		page.addView(title);
		ArrayAdapter<String> names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		final ArrayList<String> files = new ArrayList<String>();
		// For _typ "1", the entry "1__a.db" passes the prefix test and substring(1 + 2) gives
		// "a.db". The two underscores keep type "1" from matching "10__x.db".
		for (int i = 0; i < _offlinelist.getSize(); i++) {
			String entry = String.valueOf(_offlinelist.Get(i));
			if (!entry.startsWith(_typ + "__"))
				continue;
			String file = entry.substring(_typ.length() + 2);
			files.add(file);
			SQL db = new SQL();
			SQL.CursorWrapper product = showcase._products(db, file);
			// The name comes from the last row; for the one-row files the tests write, that is
			// position 0.
			product.setPosition(product.getRowCount() - 1);
			names.add(product.GetString("name"));
			// Each file's cursor and database are closed before the next file is opened.
			product.Close();
			db.Close();
		}
		// The ending is empty because these file names already end in ".db".
		page.addView(_productlist(this, names, files, ""));
		setContentView(page);
	}

	/** A list of products' names; tapping one opens the showcase of its file (with the given ending). */
	static ListView _productlist(final Activity activity, ArrayAdapter<String> names, final ArrayList<String> files, final String ending) {
		// files is captured by reference, so search can clear and refill it together with the
		// adapter and taps still map to the current entries.
		ListView list = new ListView(activity);
		list.setAdapter(names);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showcase._open(activity, files.get(position) + ending);
			}
		});
		return list;
	}
}
