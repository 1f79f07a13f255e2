/*
 * Runs the same helpers as MainpageTest (serve, open, waitFor, cards, noApp), so the printed
 * screen is the state the tests check. Loading counts as ended when the progress bar is hidden,
 * both adder timers are off, and every listed download has been tried.
 */
package com.talbeza.store;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: serves the folder of product databases named by -Dshop through the stand-in shop,
 * launches mainpage under Robolectric as the launcher does, runs it until loading has ended and
 * prints what its screen shows. Surefire skips it by its name; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreStart {
	@Test
	public void start() throws Exception {
		// Without -Dshop, the folder is "shop" under the working directory.
		HttpServer server = MainpageTest.serve(new File(System.getProperty("shop", "shop")));
		try {
			mainpage page = MainpageTest.open();
			try {
				// The download position is compared with the list size, so an empty list also
				// counts as done.
				MainpageTest.waitFor(() -> !page._pbb.getVisible() && !mainpage._addertimer.getEnabled() && !mainpage._addertimer2.getEnabled()
						&& (mainpage._downloadlist.getSize() == 0 || mainpage._downloadposition >= mainpage._downloadlist.getSize()));
			} catch (AssertionError stillLoading) {
				// waitFor fails after 20 s; the failure is caught so the screen is printed as it
				// stands.
				System.out.println("(still loading)");
			}
			System.out.println("\nTitle: " + page._title.getText());
			ViewGroup tabs = page._tabs.getObject();
			for (int i = 0; i < tabs.getChildCount(); i++)
				System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
			for (String name : MainpageTest.cards())
				System.out.println("Card: " + name);
			if (MainpageTest.noApp())
				System.out.println(page._lblnoitem.getText().replace("\n", " "));
			// Only lines logged under the B4A tag, which BA.LogInfo writes, are printed.
			for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("B4A"))
				System.out.println("Log: " + line.msg);
		} finally {
			// In finally so the port is released even when launching or printing throws.
			server.stop(0);
		}
	}
}
