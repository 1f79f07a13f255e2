/*
 * An activity whose whole screen is one 18-size TextView holding mainpage's shop title, phone and
 * link, one per line. The three static fields are read once in onCreate, so later changes to them
 * do not show until the screen is created again.
 */
package com.talbeza.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the shop's details held in mainpage. */
public class about extends Activity {
	public static Class<?> getObject() {
		return about.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView details = new TextView(this);
		details.setTextSize(18);
		details.setText(mainpage._shoptitle + "\n" + mainpage._shopphone + "\n" + mainpage._shoplink);
		setContentView(details);
	}
}
