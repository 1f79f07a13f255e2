/*
 * Shows one product database. _open stores the file name in the static _filename and starts this
 * activity, whose onCreate reads it back, so the name has to be stored before the screen is
 * created. _products opens the file under mainpage._dirdatabase and queries its data table;
 * typeview reuses it to read names. onCreate lays out every row's name, description and photos in
 * a scrolling column, then closes the cursor and the database.
 */
package com.talbeza.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.sql.SQL;

/** Shows the product stored in _filename: its name, description and photos. */
public class showcase extends Activity {
	public static String _filename = "";

	public static Class<?> getObject() {
		return showcase.class;
	}

	/** Opens the showcase of a product's database file. */
	public static void _open(Context context, String file) {
		// The new activity gets the file only through this static field. A second _open before the
		// first screen is created replaces the name that screen will read.
		_filename = file;
		context.startActivity(new Intent(context, showcase.class));
	}

	/** The product's rows in its database file, opened in db. */
	public static SQL.CursorWrapper _products(SQL db, String file) {
		// The last argument false means the file is not created, so it must already exist in
		// mainpage._dirdatabase. The caller owns db and has to close both it and the returned
		// cursor.
		db.Initialize(mainpage._dirdatabase, file, false);
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		cursor.setObject(db.ExecQuery("SELECT name, type, des, photo1, photo2, photo3 FROM data"));
		return cursor;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		SQL db = new SQL();
		SQL.CursorWrapper cursor = _products(db, _filename);
		for (int i = 0; i < cursor.getRowCount(); i++) {
			cursor.setPosition(i);
			TextView name = new TextView(this);
			name.setText(cursor.GetString("name"));
			name.setTextSize(20);
			page.addView(name);
			TextView des = new TextView(this);
			des.setText(cursor.GetString("des"));
			page.addView(des);
			for (String column : new String[] {"photo1", "photo2", "photo3"}) {
				byte[] photo = cursor.GetBlob(column);
				// An empty photo column is skipped. A product with only photo1 set shows one
				// image.
				if (photo == null)
					continue;
				ImageView image = new ImageView(this);
				// decodeByteArray gives null for bytes it cannot decode; the ImageView then shows
				// nothing.
				image.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
				image.setAdjustViewBounds(true);
				page.addView(image);
			}
		}
		// Closing here is possible because the views already hold copies of the text and the
		// decoded bitmaps.
		cursor.Close();
		db.Close();
		// A ScrollView takes a single child, so the whole column is wrapped in it.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);
	}
}
