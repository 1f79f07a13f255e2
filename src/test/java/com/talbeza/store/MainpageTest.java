/*
 * Robolectric tests that drive mainpage through its real screens against a local HTTP shop. Each
 * test writes product databases either into a temporary folder served by ShopServer or, through
 * stored(), into mainpage's own database folder. It then launches the app as the launcher does and
 * pumps the main looper until the state it expects appears. Static state that outlives one test is
 * reset in startShop, and stopShop waits out a running list download so it cannot finish inside
 * the next test. The helpers turn screens into plain text so assertions compare strings.
 */
package com.talbeza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainpageTest {
	@Rule
	public TemporaryFolder shop = new TemporaryFolder();
	private HttpServer server;
	/**
	 * Static so that stopShop and the static helpers see the last launched activity; null means
	 * there is nothing to wait for.
	 */
	static ActivityController<mainpage> controller;

	@Before
	public void startShop() throws Exception {
		server = serve(shop.getRoot());
		// Both flags are static and survive between tests. Resetting processGlobalsRun lets
		// main.initializeProcessGlobals run mainpage's process setup again in every test.
		mainpage.isFirst = true;
		main.processGlobalsRun = false;
		controller = null;
	}

	@After
	public void stopShop() throws Exception {
		server.stop(0);
		// the list's download ends in this test, not in the next one
		if (controller != null)
			waitFor(() -> !controller.get()._pbb.getVisible());
	}

	/** Starts the stand-in shop over a folder and points the app's own URLs at it. */
	static HttpServer serve(File folder) throws Exception {
		HttpServer server = ShopServer.start(folder, 0);
		// Plain-http requests that honour these JVM properties go to the local server whatever
		// host they name. ShopServer gets port 0, and the port actually bound is read back from
		// its address.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Writes a product database as mainpage reads it. */
	static void product(File folder, String file, String name, String type) throws Exception {
		folder.mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, file), null);
		// The columns match the SELECT in showcase._products; each file holds exactly one row.
		db.execSQL("CREATE TABLE data(name, type, des, photo1, photo2, photo3)");
		ContentValues row = new ContentValues();
		row.put("name", name);
		row.put("type", type);
		row.put("des", name + " is a product");
		// The path is relative, so the tests have to run from the project root.
		row.put("photo1", Files.readAllBytes(Paths.get("src/main/res/drawable/shop.png")));
		db.insert("data", null, row);
		db.close();
	}

	static File stored() {
		// The process globals run first, at most once per test, so _dirdatabase is read after
		// mainpage's process setup.
		main.initializeProcessGlobals();
		return new File(mainpage._dirdatabase);
	}

	/** Launches mainpage as the launcher does and runs the main thread until its screen is made. */
	static mainpage open() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.talbeza.store");
		controller = Robolectric.buildActivity(mainpage.class, launch).setup();
		mainpage page = controller.get();
		// _activity can still be null after setup(), so queued main-thread tasks run one at a time
		// until it is set. The loop has no time limit.
		while (page._activity == null)
			shadowOf(Looper.getMainLooper()).runOneTask();
		return page;
	}

	/** Runs the main thread, its timers and the downloads until done holds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Waits up to 20 s of real time. Each pass advances the looper's clock by 100 ms, running
		// due timers and posted events, then sleeps 10 ms so download threads can progress. The
		// final assert turns a timeout into a failure.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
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

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What a screen shows: texts, photos and the items of lists. */
	static String shown(View view) {
		// EditText and buttons are TextViews, so they give their text. ListView is tested before
		// ViewGroup because it is one, and its adapter's items are read instead of child views
		// that may not be laid out.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "\n";
		if (view instanceof ImageView)
			return "[photo]\n";
		StringBuilder shown = new StringBuilder();
		if (view instanceof ListView)
			for (int i = 0; i < ((ListView) view).getAdapter().getCount(); i++)
				shown.append(((ListView) view).getAdapter().getItem(i)).append('\n');
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				shown.append(shown(((ViewGroup) view).getChildAt(i)));
		return shown.toString();
	}

	/** Opens the activity that was started last, as Android would. */
	static android.app.Activity next(mainpage page) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each call takes the next one,
		// and a null result fails here. The class comes from the intent's component, so one helper
		// builds about, showcase, search and typeview alike.
		Intent intent = shadowOf(page).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
	}

	static ViewGroup content(android.app.Activity screen) {
		// The first child of android.R.id.content is the view passed to setContentView.
		return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	static boolean noApp() {
		return mainpage.mostCurrent._lblnoitem.getVisible();
	}

	@Test
	public void opensTheStore() throws Exception {
		// The socket accepts connections into its backlog but never answers, so the request hangs
		// and the progress bar stays visible for the checks.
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
		// Tapping the second tab moves the pager to page 1; the type list there has three entries
		// taken from _typelist.
		tabs.getChildAt(1).performClick();
		assertEquals(1, page._pages.getObject().getCurrentItem());
		ListView types = (ListView) page._typepanel.GetView(0).getObject();
		assertEquals(3, types.getAdapter().getCount());
		assertEquals(mainpage._typelist.Get(2), types.getAdapter().getItem(2));
		header.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page._sld._isvisible());
	}

	@Test
	public void refreshShowsACardPerListedDatabaseTwoARow() throws Exception {
		product(shop.getRoot(), "a.db", "Alpha", "0");
		product(shop.getRoot(), "b.db", "Beta", "1");
		product(shop.getRoot(), "c.db", "Gamma", "2");
		// stored already, so it is not fetched again
		product(stored(), "c.db", "Stored", "2");
		mainpage page = open();
		waitFor(() -> cards().size() == 3);
		// Cards come in reverse order of the listed files: c, then b, then a.
		assertEquals(Arrays.asList("Stored", "Beta", "Alpha"), cards());
		assertEquals(Arrays.asList("a.db", "b.db", "c.db"), Arrays.asList(stored().list()).stream().sorted().toList());
		ViewGroup panel = page._scv.getPanel().getObject();
		// The first two cards share a top and the third starts below the second, which makes two
		// cards a row.
		assertEquals(panel.getChildAt(0).getTop(), panel.getChildAt(1).getTop());
		assertTrue(panel.getChildAt(2).getTop() > panel.getChildAt(1).getBottom());
	}

	@Test
	public void anEmptyShopClearsTheStoredDatabases() throws Exception {
		// The shop folder is empty, so old.db is listed nowhere and gets deleted.
		product(stored(), "old.db", "Old", "0");
		open();
		waitFor(MainpageTest::noApp);
		assertEquals(0, stored().list().length);
		assertTrue(cards().isEmpty());
	}

	@Test
	public void offlineShowsTheStoredDatabasesAndTheirTypes() throws Exception {
		// With the server down the list download fails, and mainpage falls back to the databases
		// already stored.
		server.stop(0);
		product(stored(), "a.db", "Alpha", "0");
		product(stored(), "b.db", "Beta", "0");
		mainpage page = open();
		waitFor(() -> cards().size() == 2);
		assertEquals(Arrays.asList("Beta", "Alpha"), cards());
		assertFalse(noApp());
		((ListView) page._typepanel.GetView(0).getObject()).performItemClick(null, 0, 0);
		idle();
		// typeview shows the title, then the names in _offlinelist order: Beta before Alpha, as on
		// the cards.
		assertEquals(mainpage._typelist.Get(0) + "\nBeta\nAlpha\n", shown(content(next(page))));
	}

	@Test
	public void offlineWithNothingStoredShowsNoApp() throws Exception {
		server.stop(0);
		open();
		waitFor(MainpageTest::noApp);
	}

	@Test
	public void tappingACardPhotoOpensItsShowcase() throws Exception {
		product(shop.getRoot(), "a.db", "Alpha", "0");
		product(shop.getRoot(), "b.db", "Beta", "0");
		mainpage page = open();
		waitFor(() -> cards().size() == 2);
		((ViewGroup) page._scv.getPanel().getObject().getChildAt(1)).getChildAt(0).performClick();
		idle();
		assertEquals("a.db", showcase._filename);
		assertEquals("Alpha\nAlpha is a product\n[photo]\n", shown(content(next(page))));
	}

	@Test
	public void searchFindsProductsAndOpensTheirShowcase() throws Exception {
		product(shop.getRoot(), "a.db", "Alpha", "0");
		product(shop.getRoot(), "b.db", "Beta", "0");
		mainpage page = open();
		waitFor(() -> cards().size() == 2);
		page._header.GetView(2).getObject().performClick();
		idle();
		ViewGroup screen = content(next(page));
		// search._ls holds the uppercased name, four underscores and the file without ".db", in
		// card order.
		assertEquals(Arrays.asList("BETA____b", "ALPHA____a"), search._ls.getObject());
		((EditText) screen.getChildAt(0)).setText("alp");
		ListView found = (ListView) screen.getChildAt(1);
		assertEquals("ALPHA\n", shown(found));
		found.performItemClick(null, 0, 0);
		assertEquals("a.db", showcase._filename);
	}

	@Test
	public void withNoProductsSearchToastsAndTypesOpenNothing() throws Exception {
		mainpage page = open();
		waitFor(MainpageTest::noApp);
		page._header.GetView(2).getObject().performClick();
		((ListView) page._typepanel.GetView(0).getObject()).performItemClick(null, 0, 0);
		idle();
		// With no products, the search tap toasts, and the type tap starts no activity either.
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void aTypeOpensTypeviewWithItsProducts() throws Exception {
		product(shop.getRoot(), "a.db", "Alpha", "1");
		product(shop.getRoot(), "b.db", "Beta", "0");
		mainpage page = open();
		waitFor(() -> cards().size() == 2);
		((ListView) page._typepanel.GetView(0).getObject()).performItemClick(null, 1, 1);
		idle();
		ViewGroup screen = content(next(page));
		assertEquals(mainpage._typelist.Get(1) + "\nAlpha\n", shown(screen));
		((ListView) screen.getChildAt(1)).performItemClick(null, 0, 0);
		assertEquals("a.db", showcase._filename);
	}

	/** Lets a stand-in app take such intents. */
	static void handled(Intent intent) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "other.app";
		info.activityInfo.name = "other.app.Main";
		// Registered so that, with checkActivities(true), starting a matching intent resolves
		// instead of throwing ActivityNotFoundException.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	/** Taps a row of the slide menu; what it starts comes once the menu is hidden. */
	static Intent chosen(mainpage page, int row) {
		page._header.GetView(0).getObject().performClick();
		idle();
		// slidemenu adds its panel after the other views, so the menu is the activity's last
		// child.
		ViewGroup menu = (ViewGroup) page._activity.GetView(page._activity.getObject().getChildCount() - 1).getObject();
		menu.getChildAt(row).performClick();
		assertFalse(page._sld._isvisible());
		// The started intent is read only after 200 ms of looper time, because the row's action
		// follows the hiding.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void slideMenuRowsActOnceTheMenuIsHidden() throws Exception {
		mainpage page = open();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Rows 0, 1 and 2 are an SMS to the shop's phone, the about screen and a text share.
		handled(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + mainpage._shopphone)));
		handled(new Intent(Intent.ACTION_SEND).setType("text/plain"));
		// nothing takes the messenger's intent, so an SMS goes to the shop
		assertEquals("sms:09000000000", chosen(page, 0).getDataString());
		assertEquals(about.class.getName(), chosen(page, 1).getComponent().getClassName());
		assertEquals(mainpage._sharetext, chosen(page, 2).getStringExtra(Intent.EXTRA_TEXT));
	}

	static void back(mainpage page) {
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void backClosesTheMenuThenExitsOnASecondPressWithinASecond() throws Exception {
		mainpage page = open();
		page._sld._show();
		// The first back only hides the open menu and toasts nothing. The second toasts. After
		// 1000 ms the third press counts as a first press again, and the fourth, right after it,
		// finishes the activity.
		back(page);
		assertFalse(page._sld._isvisible());
		assertNull(ShadowToast.getTextOfLatestToast());
		back(page);
		assertEquals("press again to exit !", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		back(page);
		assertFalse(page.isFinishing());
		back(page);
		assertTrue(page.isFinishing());
	}

	@Test
	public void pauseHidesTheMenuAndStopsTheExiterUntilResume() throws Exception {
		mainpage page = open();
		page._sld._show();
		// Pausing hides the menu and stops _exiter; resume turns the timer back on once the looper
		// runs.
		controller.pause();
		assertFalse(page._sld._isvisible());
		assertFalse(mainpage._exiter.getEnabled());
		controller.resume();
		idle();
		assertTrue(mainpage._exiter.getEnabled());
	}

	@Test
	public void aboutScreensShowTheShopsDetails() throws Exception {
		mainpage page = open();
		for (int value : new int[] {4, 6}) {
			// _sldvalue 4 and 6 each open an about screen through _sld_click2 with the same three
			// lines.
			mainpage._sldvalue = value;
			mainpage._sld_click2();
			assertEquals("MM APK Store\n09000000000\nhttp://store.example\n", shown(next(page).findViewById(android.R.id.content)));
		}
	}

	@Test
	public void failedDownloadsAndUnreadableOrUnlistedDatabasesAreDropped() throws Exception {
		product(shop.getRoot(), "a.db", "Alpha", "0");
		// b.db is not a database, c.db is a folder so its download fails, and old.db is stored but
		// unlisted. Only a.db and d.db survive.
		Files.write(new File(shop.getRoot(), "b.db").toPath(), "not a database".getBytes());
		// listed, but its download fails
		new File(shop.getRoot(), "c.db").mkdir();
		product(shop.getRoot(), "d.db", "Delta", "0");
		product(stored(), "old.db", "Old", "0");
		open();
		waitFor(() -> cards().size() == 2);
		assertEquals(Arrays.asList("Delta", "Alpha"), cards());
		assertFalse(ShadowLog.getLogsForTag("B4A").stream().anyMatch(line -> line.msg.equals("c.db is download successfulled")));
		assertEquals(Arrays.asList("a.db", "d.db"), Arrays.asList(stored().list()).stream().sorted().toList());
	}
}
