package com.talbeza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainpageTest {
	@Rule
	public TemporaryFolder shop = new TemporaryFolder();
	private HttpServer server;

	@Before
	public void startShop() throws Exception {
		server = serve(shop.getRoot());
		mainpage.isFirst = true;
		main.processGlobalsRun = false;
	}

	@After
	public void stopShop() {
		server.stop(0);
	}

	/** Starts the stand-in shop over a folder and points the app's own URLs at it. */
	static HttpServer serve(File folder) throws Exception {
		HttpServer server = ShopServer.start(folder, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Writes a product database as mainpage reads it. */
	static void product(File folder, String file, String name, String type) throws Exception {
		folder.mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, file), null);
		db.execSQL("CREATE TABLE data(name, type, des, photo1, photo2, photo3)");
		ContentValues row = new ContentValues();
		row.put("name", name);
		row.put("type", type);
		row.put("des", name + " is a product");
		row.put("photo1", Files.readAllBytes(Paths.get("src/main/res/drawable/shop.png")));
		db.insert("data", null, row);
		db.close();
	}

	static File stored() {
		main.initializeProcessGlobals();
		return new File(mainpage._dirdatabase);
	}

	/** Launches mainpage and runs the main thread until its screen is made. */
	static mainpage open() {
		mainpage page = Robolectric.buildActivity(mainpage.class).setup().get();
		while (page._activity == null)
			shadowOf(Looper.getMainLooper()).runOneTask();
		return page;
	}

	/** Runs the main thread, its timers and the downloads until done holds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	static ArrayList<String> cards() {
		ArrayList<String> names = new ArrayList<String>();
		ViewGroup panel = mainpage.mostCurrent._scv.getPanel().getObject();
		for (int i = 0; i < panel.getChildCount(); i++)
			names.add(((TextView) ((ViewGroup) panel.getChildAt(i)).getChildAt(1)).getText().toString().trim());
		return names;
	}

	static boolean noApp() {
		return mainpage.mostCurrent._lblnoitem.getVisible();
	}

	@Test
	public void opensTheStore() throws Exception {
		try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
			// a shop that never answers, so that loading goes on
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			opensTheStore(open());
		}
	}

	private void opensTheStore(mainpage page) {
		assertTrue(page._pbb.getVisible());
		ViewGroup header = page._header.getObject();
		assertEquals(3, header.getChildCount());
		assertEquals("MM APK Store", page._title.getText());
		ViewGroup tabs = page._tabs.getObject();
		assertEquals(2, tabs.getChildCount());
		assertEquals(0, page._pages.getObject().getCurrentItem());
		tabs.getChildAt(1).performClick();
		assertEquals(1, page._pages.getObject().getCurrentItem());
		android.widget.ListView types = (android.widget.ListView) page._typepanel.GetView(0).getObject();
		assertEquals(3, types.getAdapter().getCount());
		assertEquals(mainpage._typelist.Get(2), types.getAdapter().getItem(2));
		header.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page._sld._isvisible());
	}
}
