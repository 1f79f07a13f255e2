/*
 * Runs the store's main screen on the B4A runtime: the Android lifecycle methods in the first half
 * forward to processBA, which raises events that call the underscore-prefixed static handlers. On
 * create, _activity_create builds a header, two pager tabs and a scrolling card grid, then
 * requests a list of .db files through the _listcheck job. _jobdone, _startadd and
 * _addertimer_tick form a chain that downloads each listed file into _dirdatabase in turn and adds
 * one card per file. If the list request fails, _startadd2 and _addertimer2_tick show the files
 * already on disk instead. The static lists _searchlist and _typefilelist collect one entry per
 * loaded file and are handed to other activities on click.
 */
package com.talbeza.store;

import MLfiles.Fileslib.MLfiles_2;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

/**
 * Keeps nearly all screen state in static fields, because the event handlers are static and reach
 * the live instance only through mostCurrent.
 */
public class mainpage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler reads views
	 * through it, so it is null while the activity is paused.
	 */
	public static mainpage mostCurrent;
	/**
	 * Guards WaitForLayout so the create sequence runs once per onCreate. Each onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. Only the first onCreate in the process
	 * builds processBA, so later instances depend on it already existing.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by all instances. Timers and HTTP jobs are bound to it, so they
	 * keep working across instance changes.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime, built only after the first layout pass. It is null until then, and
     * onResume checks for that.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup. It stays null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public static Timer _exiter = null;
public static int _extnum = 0;
public static Timer _menuwaiter = null;
public static Object _sldvalue = null;
public static int _headercolor = 0;
public static String _sharetext = "";
public static String _shopphone = "";
public static anywheresoftware.b4a.objects.collections.List _typelist = null;
public static String _shopname = "";
public static String _shoptitle = "";
public static String _shoplink = "";
public static int _backgroundcolor = 0;
public static String _dirdatabase = "";
public static String _dirorderdatabase = "";
public static int _downloadposition = 0;
public static anywheresoftware.b4a.objects.collections.List _downloadlist = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _downloader = null;
public static MLfiles_2 _ml = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _listcheck = null;
public static anywheresoftware.b4a.objects.Timer _addertimer = null;
public static anywheresoftware.b4a.objects.Timer _addertimer2 = null;
public static int _addertimernum2 = 0;
public static anywheresoftware.b4a.objects.collections.List _offlinelist = null;
public static anywheresoftware.b4a.objects.Timer _progresstimer = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static String _moded = "";
public static anywheresoftware.b4a.objects.collections.List _searchlist = null;
public static anywheresoftware.b4a.objects.collections.List _typefilelist = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public uk.co.martinpearman.b4a.androidresources.AndroidResources _res = null;
public com.rootsoft.imageprocessing.RSImageEffects _rs = null;
public static int _itemtop = 0;
public static int _itemleft = 0;
public static int _itemwidth = 0;
public static int _itemheight = 0;
public static int _itemindex = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pbb = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnoitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _allpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _typepanel = null;
public de.amberhome.viewpager.AHPageContainer _cr = null;
public de.amberhome.viewpager.AHViewPager _pages = null;
public de.amberhome.viewpager.AHViewPagerTabs _tabs = null;
public com.talbeza.store.slidemenu _sld = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.talbeza.store.main _main = null;
public com.talbeza.store.showcase _showcase = null;
public com.talbeza.store.typeview _typeview = null;
public com.talbeza.store.search _search = null;
public com.talbeza.store.searchres _searchres = null;
public com.talbeza.store.about _about = null;
public com.talbeza.store.about2 _about2 = null;
public com.talbeza.store.order _order = null;
public com.talbeza.store.updater _updater = null;

/**
 * Finds the package's main class by name and calls its static initializeProcessGlobals by
 * reflection, so that class's process state exists before this screen's globals. Any failure,
 * including a missing class or method, is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
	
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and records the display density.
		// Later creations reuse both.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.talbeza.store", "com.talbeza.store.mainpage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainpage).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the old activity runtime link until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The root layout has no size until Android measures it, so creation continues in
        // WaitForLayout. It is posted 5 ms later only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then freezes its size and runs
	 * afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// the layout has not been measured yet, so try again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps that
			// size while views are added to it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending. Only the
        // current instance continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.talbeza.store", "com.talbeza.store.mainpage");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.talbeza.store.mainpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals, which creates the view wrappers,
        // then activity_create, which initializes and places those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (mainpage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later creations pass false as the first-time flag.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume step is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu from the items registered during create. The
        // method is called by reflection so that API levels without it still run.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	  @Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}  
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick handler
            // exists. onOptionsItemSelected then raises that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    	getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
			// A hook that returns true takes over menu creation entirely.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	            return true;		
		// With no registered items, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room; the
                    // rest go to the overflow.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises "<eventname>_click", lower-cased, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button id is handled here and consumed. Any other id goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, so screens without one skip the dispatch.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu entry to its event name. The click is raised from the UI thread and always
	 * reported as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return mainpage.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once and cached, so later key presses skip the lookup.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and the event is posted to run after
			// onKeyDown returns. A false result from that event still finishes the activity,
			// through HandleKeyDelayed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back on older APIs, raise the event immediately. They fall
				// through to the default handling only when it returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into a decision for Android, either from a
	 * posted run or directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (handler returned nothing) or true consumes the key. False for Back
			// finishes the activity, which is how _activity_keypress exits. False for any other
			// key returns false, so the caller passes the key on to Android.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lookup-and-cache pattern as onKeyDown, for activity_keyup. A null or true result
		// consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when a pause arrives before the first layout has finished. In that
        // case no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing reports whether the pause is a user close; the same flag goes to
        // activity_pause as UserClosed.
        BA.LogInfo("** Activity (mainpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static handlers and a pending ResumeMessage see no current instance
        // while paused.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was built for is still the current one. A
     * message for a replaced instance does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainpage) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes the result to processBA first, so any pending result callbacks run before the
		// hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals and creates fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission, with the name and whether it was
        // granted. permissions and grantResults are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                        
        }
        
    }

/**
 * Builds the screen in a fixed order, because later sizes read earlier views: the full-screen
 * panel, then the 80 dip header, the tabs below it, the pager below the tabs, and then the grid
 * sizes derived from the header height. Along the way it starts the list request, whose reply
 * arrives later in _jobdone.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _menu = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _std = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
anywheresoftware.b4a.objects.ListViewWrapper _typelv = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon3 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon4 = null;
// Search entries are rebuilt from scratch on every create.
_searchlist.Initialize();
_searchlist.Clear();
// The timers are created disabled. exiter ticks every second once _activity_resume enables it.
// menuwaiter polls every 100 ms once _sld_click enables it.
_exiter.Initialize(processBA,"exiter",(long) (1000));
_menuwaiter.Initialize(processBA,"menuwait",(long) (100));
// Creates <external root>/<_shopname> and its databases and order_databases folders, matching the
// _dirdatabase and _dirorderdatabase paths set in _process_globals.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_shopname);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_shopname,"databases");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_shopname,"order_databases");
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"MainPanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mainpanel.setColor(_backgroundcolor);
_offlinelist.Initialize();
_offlinelist.Clear();
anywheresoftware.b4a.keywords.Common.Log("crr list : "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirdatabase).getSize()));
_progresstimer.Initialize(processBA,"PGT",(long) (500));
mostCurrent._header.Initialize(mostCurrent.activityBA,"Header");
// The header is 80 dip tall. Tabs, pages, grid and list heights are all computed from its height,
// so it must be placed first.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._header.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._header.setColor(_headercolor);
_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
_menu.Initialize(mostCurrent.activityBA,"menu");
_std = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_std.Initialize();
// The pressed state shows menu_click; every other state shows menu.
_std.AddState(android.R.attr.state_pressed,mostCurrent._res.GetApplicationDrawable("menu_click"));
_std.AddCatchAllState(mostCurrent._res.GetApplicationDrawable("menu"));
_menu.setBackground((android.graphics.drawable.Drawable)(_std.getObject()));
mostCurrent._header.AddView((android.view.View)(_menu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
mostCurrent._title.setTextSize((float) (15));
mostCurrent._title.setText(BA.ObjectToCharSequence(_shoptitle));
mostCurrent._title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The title starts 55 dip from the left and is 110 dip narrower than the header, leaving room for
// the 40 dip buttons on each side. The header already has the full screen width at this point.
mostCurrent._header.AddView((android.view.View)(mostCurrent._title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._header.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btnsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnsearch.Initialize(mostCurrent.activityBA,"btnsearch");
// The search button sits 45 dip from the right edge, mirroring the menu button's 5 dip left inset.
mostCurrent._header.AddView((android.view.View)(_btnsearch.getObject()),(int) (mostCurrent._header.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_btnsearch.setBackground((android.graphics.drawable.Drawable)(mostCurrent._res.GetApplicationDrawable("search")));
mostCurrent._allpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._typepanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._cr.Initialize(mostCurrent.activityBA);
// Two pager pages: index 0 holds the card grid and index 1 the category list.
mostCurrent._cr.AddPage((android.view.View)(mostCurrent._allpanel.getObject()),"\u1031\u1006\u102c\u1037\u1040\u1032 \u1021\u102c\u1038\u101c\u1036\u102f\u1038");
mostCurrent._cr.AddPage((android.view.View)(mostCurrent._typepanel.getObject()),"\u1031\u1006\u102c\u1037\u1040\u1032 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u1021\u101c\u102d\u102f\u1000\u1039");
mostCurrent._pages.Initialize(mostCurrent.activityBA,mostCurrent._cr,"pages");
mostCurrent._tabs.Initialize(mostCurrent.activityBA,mostCurrent._pages);
mostCurrent._tabs.setLineHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._tabs.setTextColorCenter(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabs.setLineColorCenter((int) (0xff05fa8b));
mostCurrent._tabs.setUpperCaseTitle(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tabs.setColor(_headercolor);
// The tabs sit directly under the header and are 30 dip tall. The pages fill the rest of the
// screen below them. On a 640 px tall screen at density 1 with an 80 px header, the tabs start at
// 80 and the pages at 110, with a height of 530.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabs.getObject()),(int) (0),(int) (mostCurrent._header.getTop()+mostCurrent._header.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pages.getObject()),(int) (0),(int) (mostCurrent._header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))));
// Grid cursor: the first card goes at (3 dip, 3 dip).
_itemleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_itemtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
// Cards are half the screen wide less 3 dip. On a 360 px wide screen at density 1 that is 180 - 3
// = 177.
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// Card height is half the space left after the header plus 45 dip, less 15 dip. At 640 px tall
// with an 80 px header: (640 - 125) / 2 - 15 = 242.5, truncated to 242.
_itemheight = (int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))))/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// Starts at -1 so the first _itemadd tags its card 0.
_itemindex = (int) (-1);
// The scroll view starts with a 1000 dip inner panel; _itemadd resizes it after each card.
mostCurrent._scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._allpanel.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)))));
mostCurrent._pbb.Initialize(mostCurrent.activityBA,"");
// Spinner centred horizontally (left 45%, width 10% of the screen), placed 2% of the screen height
// below the tabs. It is hidden once loading starts or fails.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._pbb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (mostCurrent._tabs.getTop()+mostCurrent._tabs.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._pbb.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pbb.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Starts at -1 so the first increment in _jobdone points at the first listed file.
_downloadposition = (int) (-1);
_downloadlist.Initialize();
// Both jobs report to this class's _jobdone, which tells them apart by object identity.
_downloader._initialize(processBA,"Downloader",mainpage.getObject());
_listcheck._initialize(processBA,"ListCheck",mainpage.getObject());
// Requests the product list from the shop server. The reply arrives asynchronously in _jobdone.
_listcheck._download(_shoplink+"/product/list.php");
// adderTimer is enabled by _startadd for a single tick per file. adderTimer2 is enabled by
// _startadd2 and keeps ticking until it has walked the offline list.
_addertimer.Initialize(processBA,"adderTimer",(long) (100));
_addertimer2.Initialize(processBA,"adderTimer2",(long) (100));
// Starts at -1 so the first offline tick reads index 0.
_addertimernum2 = (int) (-1);
mostCurrent._lblnoitem.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblnoitem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblnoitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lblnoitem.setTextSize((float) (23));
mostCurrent._lblnoitem.setText(BA.ObjectToCharSequence("NO APP"+anywheresoftware.b4a.keywords.Common.CRLF+"AVAILABLE"));
// Covers exactly the scroll view's area and starts hidden. _jobdone and _startadd2 show it when
// there is nothing to list.
mostCurrent._allpanel.AddView((android.view.View)(mostCurrent._lblnoitem.getObject()),(int) (0),mostCurrent._scv.getTop(),mostCurrent._scv.getWidth(),mostCurrent._scv.getHeight());
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
_typelv = new anywheresoftware.b4a.objects.ListViewWrapper();
_typelv.Initialize(mostCurrent.activityBA,"TypeLv");
mostCurrent._typepanel.AddView((android.view.View)(_typelv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-(mostCurrent._header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)))));
_typelv.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_typelv.getSingleLineLayout().Label.setTextSize((float) (15));
_typelv.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
{
final int step136 = 1;
final int limit136 = (int) (_typelist.getSize()-1);
// Each category row carries its index in _typelist as its value, and _typelv_itemclick reads the
// title back with it. With the three entries set in _process_globals, the values are 0, 1 and 2.
for (int i = (int) (0); (step136 > 0 && i <= limit136) || (step136 < 0 && i >= limit136); i = ((int)(0 + i + step136))) {
_typelv.AddSingleLine2(BA.ObjectToCharSequence(_typelist.Get(i)),(Object)(i));
 }
};
_typefilelist.Initialize();
// The slide menu is 75% of the screen wide. Clicks arrive at _sld_click with the value given to
// each _additem.
mostCurrent._sld._initialize(mostCurrent.activityBA,mostCurrent._activity,mainpage.getObject(),"SLD",0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA));
_icon1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon1.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._res.GetApplicationDrawable("message")));
// The item values used here are 2, 4 and 3; _sld_click2 maps each value to its action.
mostCurrent._sld._additem("\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u107e\u1000\u102c\u1038\u1005\u102c \u1015\u102d\u102f\u1095\u101b\u1014\u1039",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_icon1.getBitmap()),(int) (2));
_icon2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon2.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._res.GetApplicationDrawable("shop")));
mostCurrent._sld._additem("\u1006\u1000\u1039\u101e\u103c\u101a\u1039\u101b\u1014\u1039 ",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_icon2.getBitmap()),(int) (4));
_icon4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon4.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._res.GetApplicationDrawable("facebook")));
_icon3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon3.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._res.GetApplicationDrawable("share")));
mostCurrent._sld._additem("\u1031\u1006\u102c\u1037\u1040\u1032\u1021\u102c\u1038 \u1019\u103d\u103a\u1031\u1040\u101b\u1014\u1039",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_icon3.getBitmap()),(int) (3));
return "";
}
/**
 * Returning False lets HandleKeyDelayed finish the activity for Back or pass other keys on.
 * Returning True consumes the key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// Back first closes an open slide menu; that press does not count toward exiting.
if (mostCurrent._sld._isvisible() /*boolean*/ ) { 
mostCurrent._sld._hide();
 }else {
// Counts Back presses, and exiter resets the count every second. Two presses with no tick between
// them exit. Example: the first press makes the count 1 and shows a toast; a second press before
// the tick makes it 2 and returns False, so the activity finishes.
_extnum = (int) (_extnum+1);
if (_extnum>=2) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("press again to exit !"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 break;
}
default: {
// Keys other than Back are not consumed.
return anywheresoftware.b4a.keywords.Common.False;
}
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the press-count reset while paused, and closes the slide menu so it is not left open on
// return.
_exiter.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._sld._isvisible() /*boolean*/ ) { 
mostCurrent._sld._hide();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Closes any open slide menu and restarts the one-second reset of the Back press count.
if (mostCurrent._sld._isvisible() /*boolean*/ ) { 
mostCurrent._sld._hide();
 };
_exiter.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once per _startadd. It turns itself off, loads the database at _downloadposition into a
 * card, then advances the position and either re-arms itself (file already on disk) or starts a
 * download whose completion calls _startadd again. The chain stops once the position passes the
 * last list entry.
 */
public static String  _addertimer_tick() throws Exception{
String _name = "";
String _type = "";
String _des = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
String _rawname = "";
anywheresoftware.b4a.sql.SQL _rdb = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rcbl = null;
byte[] _photo1 = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
String _url = "";
_addertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rawname = BA.ObjectToString(_downloadlist.Get(_downloadposition));
_rdb = new anywheresoftware.b4a.sql.SQL();
_rcbl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_rdb.Initialize(_dirdatabase,_rawname,anywheresoftware.b4a.keywords.Common.False);
// Every row is read, but each pass overwrites the variables, so the card gets the last row's name,
// type and photo1.
_rcbl.setObject(_rdb.ExecQuery("SELECT name, type, des, photo1, photo2, photo3 FROM data"));
{
final int step10 = 1;
final int limit10 = (int) (_rcbl.getRowCount()-1);
// If the table has no rows, _bmp1 stays null, the card creation below throws, and the catch
// handles the file.
for (int i = (int) (0); (step10 > 0 && i <= limit10) || (step10 < 0 && i >= limit10); i = ((int)(0 + i + step10))) {
_rcbl.setPosition(i);
_name = _rcbl.GetString("name");
_type = _rcbl.GetString("type");
_des = _rcbl.GetString("des");
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo1 = _rcbl.GetBlob("photo1");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Decodes the photo1 blob into a bitmap through an in-memory stream.
_in.InitializeFromBytesArray(_photo1,(int) (0),_photo1.length);
_bmp1.Initialize2((java.io.InputStream)(_in.getObject()));
 }
};
_rcbl.Close();
_rdb.Close();
// Category entry "type__file", for example "2__chat.db". typeview receives the whole list.
_typefilelist.Add((Object)(_type+"__"+_rawname));
_itemadd(_name,_bmp1,_rawname);
// The search entry is the upper-cased name, four underscores, then the file name up to its first
// dot. A name "chat app" in chat.db gives "CHAT APP____chat".
_searchlist.Add((Object)(_cap(_name)+"____"+_rawname.substring((int) (0),_rawname.indexOf(".")))) ;
anywheresoftware.b4a.keywords.Common.Log(_rawname+" added successfully");
 } 
       catch (Exception e71) {
			// Any failure to open or read the database deletes the file, so it is downloaded again
			// on the next run. The chain then carries on with the next entry.
			processBA.setLastException(e71);
if (_rcbl.IsInitialized()) { 
_rcbl.Close();};
_rdb.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(_dirdatabase,_rawname);
anywheresoftware.b4a.keywords.Common.Log(_rawname+"is error");
 };
// The position advances whether the load worked or not, so one bad file never stalls the chain.
_downloadposition = (int) (_downloadposition+1);
if (_downloadposition<=_downloadlist.getSize()-1) { 
_rawname = BA.ObjectToString(_downloadlist.Get(_downloadposition));
// A file already on disk from an earlier run is loaded without downloading it again.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdatabase,_rawname)) { 
anywheresoftware.b4a.keywords.Common.Log(_rawname+" is allready exist : reload from data");
_startadd();
 }else {
_url = _shoplink+"/product/"+_rawname;
anywheresoftware.b4a.keywords.Common.Log(_rawname+" is downloading");
_downloader._download(_url);
 };
 };
return "";
}
/**
 * Offline path. The timer stays enabled and loads one file from _offlinelist per 100 ms tick. Once
 * the index passes the end, it disables itself and resets to -1, so a later _startadd2 starts
 * again from index 0.
 */
public static String  _addertimer2_tick() throws Exception{
String _name = "";
String _type = "";
String _des = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
String _rawname = "";
anywheresoftware.b4a.sql.SQL _rdb = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rcbl = null;
byte[] _photo1 = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_addertimernum2 = (int) (_addertimernum2+1);
if (_addertimernum2>_offlinelist.getSize()-1) { 
_addertimer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_addertimernum2 = (int) (-1);
 }else {
_rawname = BA.ObjectToString(_offlinelist.Get(_addertimernum2));
_rdb = new anywheresoftware.b4a.sql.SQL();
_rcbl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_rdb.Initialize(_dirdatabase,_rawname,anywheresoftware.b4a.keywords.Common.False);
_rcbl.setObject(_rdb.ExecQuery("SELECT name, type, des, photo1, photo2, photo3 FROM data"));
{
final int step14 = 1;
final int limit14 = (int) (_rcbl.getRowCount()-1);
for (int i = (int) (0); (step14 > 0 && i <= limit14) || (step14 < 0 && i >= limit14); i = ((int)(0 + i + step14))) {
_rcbl.setPosition(i);
_name = _rcbl.GetString("name");
_type = _rcbl.GetString("type");
_des = _rcbl.GetString("des");
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo1 = _rcbl.GetBlob("photo1");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_photo1,(int) (0),_photo1.length);
_bmp1.Initialize2((java.io.InputStream)(_in.getObject()));
 }
};
_rcbl.Close();
_rdb.Close();
// Same entry formats as _addertimer_tick, so search and category screens treat offline and
// downloaded files alike.
_typefilelist.Add((Object)(_type+"__"+_rawname));
_itemadd(_name,_bmp1,_rawname);
_searchlist.Add((Object)(_cap(_name)+"____"+_rawname.substring((int) (0),_rawname.indexOf(".")))) ;
anywheresoftware.b4a.keywords.Common.Log(_rawname+" added from offline list");
 } 
       catch (Exception e24) {
			// A file that fails to load is deleted, just as on the download path.
			processBA.setLastException(e24);
if (_rcbl.IsInitialized()) { 
_rcbl.Close();};
_rdb.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(_dirdatabase,_rawname);
anywheresoftware.b4a.keywords.Common.Log(_rawname+"is error");
 };
 };
return "";
}
/**
 * Hands the search list to the search activity by assigning its field before starting it. With no
 * entries loaded yet, a toast is shown instead.
 */
public static String  _btnsearch_click() throws Exception{
if (_searchlist.getSize()>0) { 
mostCurrent._search._ls /*anywheresoftware.b4a.objects.collections.List*/  = _searchlist;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1021\u1001\u102f\u101c\u1000\u1039\u101b\u103d\u102d  \u101b\u103d\u102c\u1031\u1016\u103c\u1005\u101b\u102c \u1015\u1005\u1065\u100a\u1039\u1038 \u1019\u101b\u103d\u102d\u1031\u101e\u1038\u1015\u102b"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Upper-cases the ASCII letters a to z one letter at a time. Every other character, including
 * non-Latin text and accented letters, is left as is. "café 2x" becomes "CAFé 2X".
 */
public static String  _cap(String _txt) throws Exception{
if (_txt.contains("a")) { 
_txt = _txt.replace("a","A");};
if (_txt.contains("b")) { 
_txt = _txt.replace("b","B");};
if (_txt.contains("c")) { 
_txt = _txt.replace("c","C");};
if (_txt.contains("d")) { 
_txt = _txt.replace("d","D");};
if (_txt.contains("e")) { 
_txt = _txt.replace("e","E");};
if (_txt.contains("f")) { 
_txt = _txt.replace("f","F");};
if (_txt.contains("g")) { 
_txt = _txt.replace("g","G");};
if (_txt.contains("h")) { 
_txt = _txt.replace("h","H");};
if (_txt.contains("i")) { 
_txt = _txt.replace("i","I");};
if (_txt.contains("j")) { 
_txt = _txt.replace("j","J");};
if (_txt.contains("k")) { 
_txt = _txt.replace("k","K");};
if (_txt.contains("l")) { 
_txt = _txt.replace("l","L");};
if (_txt.contains("m")) { 
_txt = _txt.replace("m","M");};
if (_txt.contains("n")) { 
_txt = _txt.replace("n","N");};
if (_txt.contains("o")) { 
_txt = _txt.replace("o","O");};
if (_txt.contains("p")) { 
_txt = _txt.replace("p","P");};
if (_txt.contains("q")) { 
_txt = _txt.replace("q","Q");};
if (_txt.contains("r")) { 
_txt = _txt.replace("r","R");};
if (_txt.contains("s")) { 
_txt = _txt.replace("s","S");};
if (_txt.contains("t")) { 
_txt = _txt.replace("t","T");};
if (_txt.contains("u")) { 
_txt = _txt.replace("u","U");};
if (_txt.contains("v")) { 
_txt = _txt.replace("v","V");};
if (_txt.contains("w")) { 
_txt = _txt.replace("w","W");};
if (_txt.contains("x")) { 
_txt = _txt.replace("x","X");};
if (_txt.contains("y")) { 
_txt = _txt.replace("y","Y");};
if (_txt.contains("z")) { 
_txt = _txt.replace("z","Z");};
if (true) return _txt;
return "";
}
public static String  _exiter_tick() throws Exception{
// Resets the Back press count every second while the screen is resumed.
_extnum = (int) (0);
return "";
}
/**
 * Creates fresh view wrapper objects on the current instance before _activity_create initializes
 * them. The grid cursor fields zeroed here are set again in _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._res = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
mostCurrent._rs = new com.rootsoft.imageprocessing.RSImageEffects();
_itemtop = 0;
_itemleft = 0;
_itemwidth = 0;
_itemheight = 0;
_itemindex = 0;
mostCurrent._scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pbb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnoitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._allpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._typepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cr = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pages = new de.amberhome.viewpager.AHViewPager();
mostCurrent._tabs = new de.amberhome.viewpager.AHViewPagerTabs();
mostCurrent._sld = new com.talbeza.store.slidemenu();
return "";
}
/**
 * Adds one card to the two-column grid. The cursor (_itemleft, _itemtop) moves right by the card
 * width plus 5 dip after each card, and a new row starts once it has moved past the second column.
 * The card panel's children are, in order, the photo button, the name label and a hidden file-name
 * label. _photo_click reads child 2, so this order must be kept.
 */
public static String  _itemadd(String _name,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1,String _rawname) throws Exception{
com.maximussoft.mscardview.CardViewWrapper _cv = null;
anywheresoftware.b4a.objects.ButtonWrapper _photo = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _photobitmap = null;
anywheresoftware.b4a.objects.LabelWrapper _nameLabel = null;
anywheresoftware.b4a.objects.LabelWrapper _namefile = null;
anywheresoftware.b4a.objects.CSBuilder _c = null;
// Card tags count up from 0 in load order.
_itemindex = (int) (_itemindex+1);
_cv = new com.maximussoft.mscardview.CardViewWrapper();
_cv.Initialize(processBA,"cardview");
_cv.setTag((Object)(_itemindex));
_cv.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_cv.setRadius((float) (10));
// the second card of a row is placed on a new row
if (_itemleft>_itemwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))) { 
_itemtop = (int) (_itemtop+_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_itemleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._scv.getPanel().AddView((android.view.View)(_cv.getObject()),_itemleft,_itemtop,_itemwidth,_itemheight);
_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
_photo.Initialize(mostCurrent.activityBA,"photo");
_photo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The photo is square: the card width less 12 dip on both sides, inset 4 dip.
_cv.getPanel().AddView((android.view.View)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_cv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) (_cv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_photobitmap = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_photobitmap.Initialize((android.graphics.Bitmap)(_bmp1.getObject()));
_photo.setBackground((android.graphics.drawable.Drawable)(_photobitmap.getObject()));
_nameLabel = new anywheresoftware.b4a.objects.LabelWrapper();
_namefile = new anywheresoftware.b4a.objects.LabelWrapper();
_nameLabel.Initialize(mostCurrent.activityBA,"");
_nameLabel.setTextSize((float) (13));
_nameLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_c = new anywheresoftware.b4a.objects.CSBuilder();
// Two spaces in a transparent colour pad the name, which is drawn in the same green as the header.
_nameLabel.setText(BA.ObjectToCharSequence(_c.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Transparent).Append(BA.ObjectToCharSequence("  ")).Color((int) (0xff0a7e07)).Append(BA.ObjectToCharSequence(_name)).PopAll().getObject()));
// The name label fills the card from the bottom of the photo to the bottom of the card.
_cv.getPanel().AddView((android.view.View)(_nameLabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_photo.getTop()+_photo.getHeight()),(int) (_cv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (_cv.getHeight()-(_photo.getTop()+_photo.getHeight())));
_namefile.Initialize(mostCurrent.activityBA,"");
_namefile.setText(BA.ObjectToCharSequence(_rawname));
// A 1x1 hidden label; it only carries the file name for _photo_click.
_cv.getPanel().AddView((android.view.View)(_namefile.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
_namefile.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Cards that continue a row are 5 dip narrower than cards that start one.
mostCurrent._scv.getPanel().AddView((android.view.View)(_cv.getObject()),_itemleft,_itemtop,(int) (_itemwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_itemheight);
_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
_photo.Initialize(mostCurrent.activityBA,"photo");
_photo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_cv.getPanel().AddView((android.view.View)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_cv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) (_cv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_photobitmap = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_photobitmap.Initialize((android.graphics.Bitmap)(_bmp1.getObject()));
_photo.setBackground((android.graphics.drawable.Drawable)(_photobitmap.getObject()));
_nameLabel = new anywheresoftware.b4a.objects.LabelWrapper();
_namefile = new anywheresoftware.b4a.objects.LabelWrapper();
_nameLabel.Initialize(mostCurrent.activityBA,"");
_nameLabel.setTextSize((float) (13));
_nameLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_c = new anywheresoftware.b4a.objects.CSBuilder();
_nameLabel.setText(BA.ObjectToCharSequence(_c.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Transparent).Append(BA.ObjectToCharSequence("  ")).Color((int) (0xff0a7e07)).Append(BA.ObjectToCharSequence(_name)).PopAll().getObject()));
_cv.getPanel().AddView((android.view.View)(_nameLabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_photo.getTop()+_photo.getHeight()),(int) (_cv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (_cv.getHeight()-(_photo.getTop()+_photo.getHeight())));
_namefile.Initialize(mostCurrent.activityBA,"");
_namefile.setText(BA.ObjectToCharSequence(_rawname));
_cv.getPanel().AddView((android.view.View)(_namefile.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
_namefile.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Grows the scroll panel to the bottom of the current row plus 5 dip, so the last row can be
// scrolled into view.
mostCurrent._scv.getPanel().setHeight((int) (_itemtop+_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_itemleft = (int) (_itemleft+_itemwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Single handler for both HTTP jobs. The list job picks one of three paths: fetch or reuse the
 * listed files, clear everything when the list has no databases, or fall back to files on disk
 * when the request fails. The download job saves the file and restarts the add chain, or skips to
 * the next entry on error.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _res1 = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outb = null;
byte[] _abts = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _p = "";
anywheresoftware.b4a.objects.collections.List _crr = null;
String _names = "";
String _nn = "";
String _url = "";
String _rn = "";
switch (BA.switchObjectToInt(_job,_listcheck,_downloader)) {
case 0: {
if (_job._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_res1 = _job._getstring /*String*/ ();
anywheresoftware.b4a.keywords.Common.Log("in product folder [ "+_job._getstring /*String*/ ()+"]");
// The reply is written to a temporary file so that File.ReadList can split it into lines. Each
// line is one candidate file name.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp",_res1);
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp");
{
final int step6 = 1;
final int limit6 = (int) (_lst.getSize()-1);
for (int _i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_p = BA.ObjectToString(_lst.Get(_i));
// Only plain names containing ".db" are kept; a name with a directory part, such as "sub/x.db", is
// rejected. The list is sorted again after every addition.
if (_p.contains(".db") && _isplainfilename(_p)) { 
_downloadlist.Add((Object)(_p));
_downloadlist.Sort(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
if (_downloadlist.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_downloadlist.getSize())+" database had in product folder");
// Moves from -1 to 0 on the first reply. The first entry is then either loaded from disk or
// downloaded.
_downloadposition = (int) (_downloadposition+1);
if (_downloadposition<=_downloadlist.getSize()-1) { 
_nn = BA.ObjectToString(_downloadlist.Get(_downloadposition));
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdatabase,_nn)) { 
anywheresoftware.b4a.keywords.Common.Log(_nn+" is allready exist : reload from data");
_startadd();
 }else {
anywheresoftware.b4a.keywords.Common.Log(_nn+" is downloading ....");
_url = _shoplink+"/product/"+_nn;
_downloader._download(_url);
 };
 };
// local databases that are no longer listed on the server are deleted
_names = BA.ObjectToString(_downloadlist);
_crr = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirdatabase);
if (_crr.getSize()>0) { 
{
final int step42 = 1;
final int limit42 = (int) (_crr.getSize()-1);
for (int _i = (int) (0); (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42))) {
// The test is a substring match on the text form of the whole list. A local file whose name
// appears inside any listed name is therefore kept.
if (!_names.contains(BA.ObjectToString(_crr.Get(_i)))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirdatabase,BA.ObjectToString(_crr.Get(_i)));
 };
 }
};
 };
 break;
 };
// Reached only when the request worked but listed no .db files. The database folder pattern goes
// to _ml.rmrf, the grid is emptied, its cursor is reset to 5 dip, and the no-item label replaces
// the spinner.
anywheresoftware.b4a.keywords.Common.Log("all data are already CLEARed");
_ml.rmrf(_dirdatabase+"/*");
anywheresoftware.b4a.keywords.Common.Log(_dirdatabase+"/*");
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirdatabase).getSize()));
mostCurrent._scv.getPanel().RemoveAllViews();
_itemleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_itemtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._pbb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
 };
// the list could not be fetched, so show the databases already stored
mostCurrent._pbb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_startadd2();
 break; }
case 1: {
// Saves the file under the name at _downloadposition, which is the entry that was requested. The
// position is not advanced here, because _addertimer_tick still has to load this entry and
// advances afterwards.
if (_job._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_rn = BA.ObjectToString(_downloadlist.Get(_downloadposition));
_in = _job._getinputstream /*anywheresoftware.b4a.objects.streams.File.InputStreamWrapper*/ ();
_outb = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outb.InitializeToBytesArray((int) (0));
// The whole body is copied into a byte array first. Only then is the file opened and written in
// one call.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_outb.getObject()));
// False opens the file for overwriting rather than appending.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirdatabase,_rn,anywheresoftware.b4a.keywords.Common.False);
_abts = _outb.ToBytesArray();
_out.WriteBytes(_abts,(int) (0),_abts.length);
_out.Close();
anywheresoftware.b4a.keywords.Common.Log(_rn+" is download successfulled");
_startadd();
 break;
 };
// Failed download: skip this entry and continue the chain with the next one, the same way
// _addertimer_tick continues after a load.
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_downloadlist.Get(_downloadposition))+" is Downlaod error");
_downloadposition = (int) (_downloadposition+1);
if (_downloadposition<=_downloadlist.getSize()-1) { 
_nn = BA.ObjectToString(_downloadlist.Get(_downloadposition));
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdatabase,_nn)) { 
_startadd();
 }else {
_url = _shoplink+"/product/"+_nn;
_downloader._download(_url);
 };
 };
 break; }
}
;
// Every case breaks to here, so the job is released on all paths.
_job._release /*String*/ ();
return "";
}
/**
 * True only for a non-empty name, other than "." and "..", with no directory part.
 * java.io.File.getName returns the last path element, so "x.db" passes while "a/x.db" and
 * "../x.db" fail.
 */
private static boolean _isplainfilename(String _name) {
return _name.length() > 0 && !_name.equals(".") && !_name.equals("..") && new java.io.File(_name).getName().equals(_name);
}
public static String  _menu_click() throws Exception{
// Opens the slide menu; its item clicks come back through _sld_click.
mostCurrent._sld._show();
return "";
}
public static String  _menuwait_tick() throws Exception{
// Stops itself first. It then acts on the stored choice if the slide menu has finished closing;
// otherwise it re-arms and checks again 100 ms later.
_menuwaiter.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// wait until the slide menu is closed before acting on the chosen item
if (mostCurrent._sld._isvisible() /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_sld_click2();
 }else {
_menuwaiter.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Finds the clicked card by going from the sender button to its parent panel. Child 2 is the
 * hidden label added in _itemadd, and its text (the database file name) is set on showcase before
 * that activity starts.
 */
public static String  _photo_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _photo = null;
anywheresoftware.b4a.objects.PanelWrapper _cvpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
_photo.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cvpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cvpanel.setObject((android.view.ViewGroup)(_photo.getParent()));
// the hidden label holding the database file name
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.setObject((android.widget.TextView)(_cvpanel.GetView((int) (2)).getObject()));
mostCurrent._showcase._filename /*String*/  = _lblname.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._showcase.getObject()));
return "";
}
/**
 * Sets the process-wide configuration once. The paths, colours and list objects here are read by
 * every handler, and _dirdatabase must match the folders created in _activity_create.
 */
public static String  _process_globals() throws Exception{
_exiter = new anywheresoftware.b4a.objects.Timer();
_extnum = 0;
_menuwaiter = new anywheresoftware.b4a.objects.Timer();
_sldvalue = new Object();
// Header and tab colour. The same ARGB value colours the card names in _itemadd.
_headercolor = (int) (0xff0a7e07);
_sharetext = "myanmar \u1019\u103d\u102c \u101b\u103d\u102d\u1010\u101a\u1039 \u1031\u1015\u105a\u103b\u1015\u1033\u101c\u102c \u1031\u1006\u102c\u1037\u1040\u1032\u1019\u103a\u102c\u1038\u1000\u102d\u102f \u1021\u101c\u103c\u101a\u1039\u1010\u1000\u1030 \u1031\u1012\u102b\u1004\u1039\u1038\u101c\u102f\u1010\u1039 \u101a\u1030\u108f\u102d\u102f\u1004\u1039\u1016\u102d\u102f\u1095\nMM APK STORE \u1000\u102d\u102f \u1021\u1001\u102f\u1015\u1032 \u101e\u103c\u1004\u1039\u1038\u1015\u102e\u1038 \u101e\u1036\u102f\u1038\u101c\u102d\u102f\u1000\u1039\u1015\u102b\nhttps://play.google.com/store/apps/details?id=com.mmapk.store";
_shopphone = "09000000000";
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
// Category names. Their indexes, 0 to 2, are the values carried by the category rows.
_typelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u1031\u1014\u102c\u1000\u1039\u1006\u1036\u102f\u1038\u1011\u103c\u1000\u1039 \u1031\u1006\u102c\u1037\u1040\u1032\u1019\u103a\u102c\u1038","\u1031\u1015\u105a\u103b\u1015\u1034\u101c\u102c\u103b\u1016\u1005\u1039\u1031\u101e\u102c \u1031\u1006\u102c\u1037\u1040\u1032\u1019\u103a\u102c\u1038","\u1021\u101e\u1036\u102f\u1038\u1019\u103a\u102c\u1038\u1031\u101e\u102c \u1031\u1006\u102c\u1037\u1040\u1032\u1019\u103a\u102c\u1038"}));
_shopname = "mmapkstore";
_shoptitle = "MM APK Store";
_shoplink = "http://store.example";
_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
// Downloaded and offline databases both live here; the add chains open files from this path.
_dirdatabase = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_shopname+"/databases";
_dirorderdatabase = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_shopname+"/order_databases";
_downloadposition = 0;
_downloadlist = new anywheresoftware.b4a.objects.collections.List();
_downloader = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ml = new MLfiles_2();
_listcheck = new anywheresoftware.b4a.samples.httputils2.httpjob();
_addertimer = new anywheresoftware.b4a.objects.Timer();
_addertimer2 = new anywheresoftware.b4a.objects.Timer();
_addertimernum2 = 0;
_offlinelist = new anywheresoftware.b4a.objects.collections.List();
_progresstimer = new anywheresoftware.b4a.objects.Timer();
_sf = new adr.stringfunctions.stringfunctions();
_moded = "";
_searchlist = new anywheresoftware.b4a.objects.collections.List();
_typefilelist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _sld_click(Object _returnvalue) throws Exception{
// Closes the menu, saves the item value in _sldvalue for _sld_click2, and starts the 100 ms poll
// in _menuwait_tick.
mostCurrent._sld._hide();
_sldvalue = _returnvalue;
_menuwaiter.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Value 1 dials _shopphone, 2 opens a messaging intent, 3 shares _sharetext as plain text, 4 opens
 * about and 6 opens about2. Any other value does nothing.
 */
public static String  _sld_click2() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.IntentWrapper _si = null;
mostCurrent._sld._hide();
switch (BA.switchObjectToInt(_sldvalue,(int)(1),(int)(2),(int)(3),(int)(4),(int)(6))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneCalls.Call(_shopphone)));
 break; }
case 1: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","fb-messenger://user/100000000000000");
// If the intent cannot be started, StartActivity throws and the catch below takes over.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
// Messenger is not available, fall back to an SMS
_si = new anywheresoftware.b4a.objects.IntentWrapper();
_si.Initialize("android.intent.action.VIEW","sms:"+_shopphone);
// The SMS opens with a fixed body text already filled in.
_si.PutExtra("sms_body","Thank you");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_si.getObject()));
 };
 break; }
case 2: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// A plain-text send intent lets the user pick any app that accepts shared text.
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_sharetext));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about2.getObject()));
 break; }
case 5: {
 break; }
}
;
return "";
}
public static String  _startadd() throws Exception{
// Hides the spinner and enables adderTimer. The load itself runs on its next tick, 100 ms later,
// outside the current event.
mostCurrent._pbb.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_downloadlist.Get(_downloadposition))+"  Start Load to SQL");
_addertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _startadd2() throws Exception{
// Offline start: takes whatever files are in _dirdatabase, sorted with Sort(False), and lets
// adderTimer2 load them one per tick. An empty folder shows the no-item label instead.
_offlinelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirdatabase);
_offlinelist.Sort(anywheresoftware.b4a.keywords.Common.False);
if (_offlinelist.getSize()>0) { 
_addertimer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _typelv_itemclick(int _position,Object _value) throws Exception{
// _value is the row's index into _typelist. It is passed as text to typeview together with its
// title and the full "type__file" list. Before any file has loaded, the click does nothing.
if (_typefilelist.getSize()>0) { 
mostCurrent._typeview._typ /*String*/  = BA.ObjectToString(_value);
mostCurrent._typeview._titletext /*String*/  = BA.ObjectToString(_typelist.Get((int)(BA.ObjectToNumber(_value))));
mostCurrent._typeview._offlinelist /*anywheresoftware.b4a.objects.collections.List*/  = _typefilelist;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._typeview.getObject()));
 };
return "";
}
}
