/*
 * An activity with a single-line box above a product list. Each edit rebuilds, from the static _ls
 * filled elsewhere, both the names shown and the file names behind them. typeview._productlist
 * turns a tap at a position into the showcase of that file with ".db" appended.
 */
package com.talbeza.store;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A text box; as one types, the products of _ls (NAME____file) whose name holds the text show, each opening its showcase. */
public class search extends Activity {
	public static anywheresoftware.b4a.objects.collections.List _ls = null;

	public static Class<?> getObject() {
		return search.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		EditText box = new EditText(this);
		box.setSingleLine();
		page.addView(box);
		// names and files are kept in step: index i of one belongs to index i of the other,
		// because the list maps a tapped position to files.get(position).
		final ArrayAdapter<String> names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		final ArrayList<String> files = new ArrayList<String>();
		page.addView(typeview._productlist(this, names, files, ".db"));
		box.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable text) {
				names.clear();
				files.clear();
				// Each entry is split on four underscores: "ALPHA____a" gives name ALPHA and file
				// a, which opens a.db. The typed text is uppercased with BA.cul before contains(),
				// so "alp" matches ALPHA; an empty box matches nothing and leaves the list empty.
				for (int i = 0; i < _ls.getSize(); i++) {
					String[] entry = String.valueOf(_ls.Get(i)).split("____");
					if (text.length() > 0 && entry[0].contains(text.toString().toUpperCase(anywheresoftware.b4a.BA.cul))) {
						files.add(entry[1]);
						names.add(entry[0]);
					}
				}
			}

			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence text, int start, int before, int count) {
			}
		});
		setContentView(page);
	}
}
