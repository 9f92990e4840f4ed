/*
 * Runs a news reader screen with a logo, a story list, nine category tabs, a story web view, a
 * loading indicator and a banner ad. It downloads the chosen category's RSS feed to news.xml,
 * parses it into two-line list rows, and when a row is tapped it downloads that story's page and
 * shows a trimmed part of it. The Android lifecycle methods at the top drive the B4A runtime:
 * onCreate builds one process-wide BA, WaitForLayout polls until the root layout is measured, and
 * afterFirstLayout then builds the activity BA, runs the globals subs and raises activity_create
 * and activity_resume. The underscore methods below are event subs that processBA reaches by name,
 * such as _settabs from each tab click, the HTTP client callbacks, _parser_endelement for each XML
 * element, and _nscodedone from httputils. They all reach views through the static mostCurrent, so
 * they assume a live, laid-out instance.
 */
package com.lansabex.mdndroid;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.pollfish.pollfishB4A;

import java.lang.ref.WeakReference;

/**
 * Only one instance is meant to be current at a time: mostCurrent names it, and previousOne lets a
 * newer instance finish one that was left paused.
 */
public class main extends pollfishB4A.PollFishActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so null means no instance is between
	 * resume and pause.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout just before it calls
	 * afterFirstLayout, so stale polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised; it decides
	 * whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module process globals run only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives single instances and is shared by every later activity in the
	 * process.
	 */
	public static BA processBA;
	/**
	 * Remains null until afterFirstLayout runs; onResume uses that null to tell that creation is
	 * still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Null until addMenuItem first runs; onCreateOptionsMenu returns false while it is still null.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so holding it never keeps that
     * activity alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the sub table; later
        // instances reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lansabex.mdndroid", "com.lansabex.mdndroid.main");
			
            processBA.loadHtSubs(this.getClass());
			
            // The density is stored globally for BALayout scaling, so it is set once per process.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An instance that paused without finishing may still exist; it is finished here so
			// only the new one remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Android requires requestFeature before setContentView, so this must stay ahead of the
        // layout being attached.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has zero size until its first measure pass, so the rest of creation is
        // deferred to a runnable that rechecks every 5 ms.
        WaitForLayout wl = new WaitForLayout();
 		BA.handler.postDelayed(wl, 5);

	}

	private void afterFirstLayout() {
        // A newer instance may have been created while this one waited for layout, and only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lansabex.mdndroid", "com.lansabex.mdndroid.main");
        // Held weakly so that shared process state does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);		
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lansabex.mdndroid.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: process globals run once, then _globals creates the view wrappers
        // that _activity_create uses right after.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is cleared afterwards so every later instance
        // gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection; it rebuilds
        // the menu so items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are collected here and turned into real menu entries only when onCreateOptionsMenu
	 * runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; any
            // reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       // Returning false keeps the options menu from being shown when no items were added.
       if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On API 11 and later, items flagged addToBar are shown in the action bar when
                    // there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul to match the sub keys, so an item named
            // "Save" raises "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A tap on the action bar home icon raises activity_actionbarhomeclick and is reported as
    // handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so a lookup that fails costs nothing else.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // The item's title is passed as the event sender.
        processBA.raiseEvent(item.getTitle(), eventName + "_click");
        return true;
    }
}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached sub-exists lookups: null means not yet checked, so each lookup runs at most once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is reported as handled at once and the sub runs on the
			// next handler turn, where its result can still finish the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are handled in line; true is returned only
				// when the sub consumed the key or back finished the activity.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A sub returning True or nothing (null) consumes the key; False lets back finish the
			// activity and sends other keys to default handling. The posted path ignores this
			// return value.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Uses the same rule as key down: True or null consumes the key, and False falls
			// through to default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause comes before afterFirstLayout ran, so no pause event is
        // raised for a create that never happened.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The sub's UserClosed argument is isFinishing, which is true when the activity is going
        // away rather than being backgrounded.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when not finishing, so a later onCreate can finish this leftover instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on destroy, so onCreate then has no instance to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if this instance paused or was replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Static so it holds no instance reference and always acts on whatever mostCurrent is when it
     * runs.
     */
    private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout's params to its measured pixel size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout is called, so any other poll still pending returns
			// early.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA without calling the superclass method.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, which is _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static boolean isAnyActivityVisible() {
        // True between onCreate or onResume and onPause of some instance.
        return main.mostCurrent != null;
    }
    public static void initializeProcessGlobals() {
        // Runs once per process; later instances skip it because processGlobalsRun is already
        // true.
        if (processGlobalsRun == false) {
		    processGlobalsRun = true;
		    try {
		        // Initializes this module and the httputilsservice and httputils modules; any
		        // exception is rethrown unchecked.
		        main._process_globals();
                httputilsservice._process_globals();
                httputils._process_globals();
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public com.pollfish.pollfishB4A _survey = null;
public httputilsservice _httputilsservice = null;
public httputils _httputils = null;
/**
 * Link of the tapped row, which is also the key under which httputils stores that download.
 */
public static String _nscodeurl = "";
/**
 * Name of the current tab, read for the back button text and for the Obituaries row format.
 */
public static String _closestorylabel = "";
/**
 * These four fields hold the latest values seen inside an item element and are combined into one
 * row when the item closes.
 */
public static String _storytitle = "";
public static String _storylink = "";
public static String _storydescription = "";
public static String _storypubdate = "";
/**
 * Static and created once per process in _process_globals, then re-initialized by every _settabs
 * call.
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _newshc = null;
public anywheresoftware.b4a.objects.SaxParser _newsparser = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _newsreq = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _mdnlogo = null;
public anywheresoftware.b4a.objects.ListViewWrapper _storyrss = null;
public anywheresoftware.b4a.objects.WebViewWrapper _storytext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _closestory = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _businesstab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _crimetab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _newstab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _sportstab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _classifiedstab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _obituariestab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _weathertab = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _loadingbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _loadingbarbg = null;
public anywheresoftware.b4a.objects.LabelWrapper _closestorybg = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _accenttab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _announcementstab = null;
/**
 * Each tab click calls _settabs with a category name, which must match one of the branches there.
 */
public static String  _accenttab_click() throws Exception{
_settabs("Accent");
return "";
}
/**
 * Places every view by percentages of the activity size, so the layout scales with any screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
float _firstrowtop = 0f;
float _secondrowtop = 0f;
float _thirdrowtop = 0f;
float _tabheight = 0f;
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// Rows start at 71, 77 and 83 percent of the height and each is 6 percent tall; on an 800 px
// activity that is tops at 568, 616 and 664 with 48 px tabs.
_firstrowtop = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA));
_secondrowtop = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA));
_thirdrowtop = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),mostCurrent.activityBA));
_tabheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._mdnlogo.setTop((int) (0));
mostCurrent._mdnlogo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mdnlogo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// The list fills 15 to 71 percent, just below the logo and above the first tab row.
mostCurrent._storyrss.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._storyrss.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._storyrss.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56),mostCurrent.activityBA));
mostCurrent._storyrss.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// First row: News, Crime, Sports and Business at 25 percent width each.
mostCurrent._newstab.setTop((int) (_firstrowtop));
mostCurrent._newstab.setLeft((int) (0));
mostCurrent._newstab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._newstab.setHeight((int) (_tabheight));
mostCurrent._crimetab.setTop((int) (_firstrowtop));
mostCurrent._crimetab.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._crimetab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._crimetab.setHeight((int) (_tabheight));
mostCurrent._sportstab.setTop((int) (_firstrowtop));
mostCurrent._sportstab.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._sportstab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._sportstab.setHeight((int) (_tabheight));
mostCurrent._businesstab.setTop((int) (_firstrowtop));
mostCurrent._businesstab.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)));
mostCurrent._businesstab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._businesstab.setHeight((int) (_tabheight));
// Second row: Classifieds at half width, then Accent and Weather at a quarter each.
mostCurrent._classifiedstab.setTop((int) (_secondrowtop));
mostCurrent._classifiedstab.setLeft((int) (0));
mostCurrent._classifiedstab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._classifiedstab.setHeight((int) (_tabheight));
mostCurrent._accenttab.setTop((int) (_secondrowtop));
mostCurrent._accenttab.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._accenttab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._accenttab.setHeight((int) (_tabheight));
mostCurrent._weathertab.setTop((int) (_secondrowtop));
mostCurrent._weathertab.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)));
mostCurrent._weathertab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._weathertab.setHeight((int) (_tabheight));
// Third row: Obituaries and Announcements at half width each.
mostCurrent._obituariestab.setTop((int) (_thirdrowtop));
mostCurrent._obituariestab.setLeft((int) (0));
mostCurrent._obituariestab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._obituariestab.setHeight((int) (_tabheight));
mostCurrent._announcementstab.setTop((int) (_thirdrowtop));
mostCurrent._announcementstab.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._announcementstab.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._announcementstab.setHeight((int) (_tabheight));
// The story view covers 15 to 80 percent, overlapping the tab rows, which _showstory hides.
mostCurrent._storytext.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._storytext.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._storytext.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA));
// The close button sits at 81 to 88 percent, inside its 80 to 89 percent background band.
mostCurrent._closestory.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (81),mostCurrent.activityBA));
mostCurrent._closestory.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._closestory.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._closestory.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._closestory.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (245),(int) (175),(int) (91)));
mostCurrent._closestorybg.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._closestorybg.setLeft((int) (0));
mostCurrent._closestorybg.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._closestorybg.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._closestorybg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (69),(int) (87),(int) (161)));
mostCurrent._loadingbar.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._loadingbar.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)));
mostCurrent._loadingbar.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._loadingbar.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._loadingbarbg.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loadingbg.png").getObject());
// The background is 20 dip larger than the 100 dip bar and shifted 10 dip up and left, which
// frames the bar with a 10 dip border.
mostCurrent._loadingbarbg.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._loadingbarbg.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._loadingbarbg.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
mostCurrent._loadingbarbg.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
// Events from the ad view use the prefix "Ad".
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_AD_UNIT_ID");
// 320x50 banner, centred at the bottom of the screen
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),(int) ((mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)))),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The left edge of the ad is half the width minus 160 dip: on a 1080 px screen at density 3 that
// is 540 − 480 = 60 px, so the 960 px banner ends at 1020.
mostCurrent._adview1.LoadAd();
mostCurrent._closestorylabel = "News";
// Opening on News starts the first feed download as soon as the activity is created.
_settabs("News");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The survey view is initialized on every resume, anchored middle-right with a 5 dip offset, and
// its events use the prefix "survey".
mostCurrent._survey.Initialize(mostCurrent.activityBA,"YOUR_POLLFISH_API_KEY",mostCurrent._survey.MIDDLE_RIGHT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),"survey");
return "";
}
public static String  _announcementstab_click() throws Exception{
_settabs("Announcements");
return "";
}
public static String  _businesstab_click() throws Exception{
_settabs("Business");
return "";
}
public static String  _classifiedstab_click() throws Exception{
_settabs("Classifieds");
return "";
}
public static String  _closestory_click() throws Exception{
// Reverses _showstory by hiding the story view and close controls and showing the list and all
// tabs again; tab images stay as _settabs left them.
mostCurrent._closestorybg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._storytext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._closestory.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._storyrss.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newstab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sportstab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._crimetab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._businesstab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._classifiedstab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._obituariestab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._weathertab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._accenttab.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._announcementstab.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _crimetab_click() throws Exception{
_settabs("Crime");
return "";
}
/**
 * Raised when the streamed feed download ends; the job number is the task id given to Execute.
 */
public static String  _getstoryrss_streamfinish(boolean _success,int _jobnumber) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
// On failure, the message of the last exception is shown and nothing is parsed.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Error",mostCurrent.activityBA);
 }else {
// Reads news.xml, the file that _newshc_responsesuccess streamed the response into.
_is = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"news.xml");
try {
// Parser events use the prefix "Parser" and reach the _parser_ subs; finally closes the stream
// even when parsing throws.
mostCurrent._newsparser.Parse(_is.getObject(),"Parser");
} finally {
_is.Close();
}
 };
return "";
}
public static String  _globals() throws Exception{
// Runs for every new instance and replaces each wrapper and string, so nothing from the previous
// instance's views carries over.
mostCurrent._newsparser = new anywheresoftware.b4a.objects.SaxParser();
mostCurrent._newsreq = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._nscodeurl = "";
mostCurrent._closestorylabel = "";
mostCurrent._storytitle = "";
mostCurrent._storylink = "";
mostCurrent._storydescription = "";
mostCurrent._storypubdate = "";
mostCurrent._mdnlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._storyrss = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._storytext = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._closestory = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._businesstab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._crimetab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._newstab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sportstab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._classifiedstab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._obituariestab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._weathertab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._loadingbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._loadingbarbg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._closestorybg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._accenttab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._announcementstab = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._survey = new com.pollfish.pollfishB4A();
return "";
}
public static String  _newshc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The reason box is always shown; the body box and Release run only when a response object exists.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToString(_response)+" - "+_reason,"Errors",mostCurrent.activityBA);
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Error: "+_response.GetString("UTF8"),"Connection Error",mostCurrent.activityBA);
_response.Release();
 };
return "";
}
public static String  _newshc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Writes the body to news.xml with append false, so the previous feed is overwritten, and closes
// the stream at the end; completion raises GetStoryRSS_StreamFinish with this task id.
_response.GetAsynchronously(processBA,"GetStoryRSS",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"news.xml",anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _newstab_click() throws Exception{
_settabs("News");
return "";
}
/**
 * Called by httputils once the job started in _storyrss_itemclick is done; the result is read by
 * URL, not by the job id.
 */
public static String  _nscodedone(String _jobid) throws Exception{
int _storycontentstart = 0;
int _storycontentstart2 = 0;
int _storycontentend = 0;
String _strhtml = "";
if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._nscodeurl)) { 
_strhtml = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._nscodeurl);
// Trimming runs when "ShowObit" is absent (−1) or at index 0 or 1; a link with it further in is
// shown whole.
if (mostCurrent._nscodeurl.indexOf("ShowObit")<=1) { 
// cut the page down to the story body, preferring a second body block when there is one
_storycontentstart = _strhtml.indexOf("<div id=\"body\">");
// The +25 offset searches past the first marker: a first match at 400 makes the search start at
// 425, and a second match at 900 moves the start to 900.
_storycontentstart2 = _strhtml.indexOf("<div id=\"body\">",(int) (_storycontentstart+25));
if (_storycontentstart2>0) { 
_storycontentstart = _storycontentstart2;
 };
// a page without a body block is shown from its start, one without fb-root after the body up to its end
if (_storycontentstart<0) { 
_storycontentstart = (int) (0);
 };
// The end marker is searched from the chosen start, so an fb-root before the body is ignored.
_storycontentend = _strhtml.indexOf("<div id=\"fb-root\">",_storycontentstart);
if (_storycontentend<0) { 
_storycontentend = _strhtml.length();
 };
// Keeps the body marker and drops the fb-root block; a start of 900 and an end of 5000 leave 4100
// characters.
_strhtml = _strhtml.substring(_storycontentstart,_storycontentend);
 };
mostCurrent._storytext.LoadHtml(_strhtml);
// Restores 65 percent height, since the Classifieds and Weather tabs shrink the view to 56.
mostCurrent._storytext.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA));
_showstory();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Page cannot be loaded","Errors",mostCurrent.activityBA);
 };
// The loading indicator is hidden on both success and failure.
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingbarbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _obituariestab_click() throws Exception{
_settabs("Obituaries");
return "";
}
public static String  _parser_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _bottomtext = "";
// Only elements nested inside an item are captured, so channel-level title and link are ignored.
if (mostCurrent._newsparser.Parents.IndexOf("item")>-1) { 
if ((_localname).equals("title")) { 
mostCurrent._storytitle = _text.ToString();
 }else if((_localname).equals("link")) { 
mostCurrent._storylink = _text.ToString();
 }else if((_localname).equals("description")) { 
mostCurrent._storydescription = _text.ToString();
 }else if((_localname).equals("pubDate")) { 
mostCurrent._storypubdate = _text.ToString();
 };
 };
// A row is added each time an item closes, using the fields captured inside it.
if ((_localname).equals("item")) { 
// Obituary rows show only the description, with no date.
if (mostCurrent._closestorylabel.equals("Obituaries")) { 
_bottomtext = mostCurrent._storydescription;
 }else {
// The date is parsed with the first pattern into ticks, kept as a number string, then parsed back
// to long and formatted with the second pattern, which stays set as the global format.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
mostCurrent._storypubdate = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._storypubdate));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, MMM dd, yyyy h:mm aaa");
mostCurrent._storypubdate = anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(Double.parseDouble(mostCurrent._storypubdate)));
_bottomtext = mostCurrent._storypubdate+" - "+mostCurrent._storydescription;
 };
// Styling is reapplied for every item; the 170 dip row holds a 60 dip title label above a 110 dip
// second label that starts at 60 dip.
mostCurrent._storyrss.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (69),(int) (87),(int) (161)));
mostCurrent._storyrss.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
mostCurrent._storyrss.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
mostCurrent._storyrss.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._storyrss.getTwoLinesLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (69),(int) (87),(int) (161)));
mostCurrent._storyrss.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
mostCurrent._storyrss.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._storyrss.getTwoLinesLayout().SecondLabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._storyrss.getTwoLinesLayout().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The link is stored as the row value, which _storyrss_itemclick receives when the row is tapped.
mostCurrent._storyrss.AddTwoLines2(mostCurrent._storytitle,_bottomtext,mostCurrent._storylink);
 };
// Runs after every element end, so the indicator disappears at the first parsed element.
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingbarbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _parser_startelement(String _uri,String _localname,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_newshc = new anywheresoftware.b4a.http.HttpClientWrapper();
return "";
}
/**
 * Switches category: resets the view state and tab images, then either starts a feed download or
 * loads a web page directly.
 */
public static String  _settabs(String _newtab) throws Exception{
boolean _getfile = false;
mostCurrent._storytext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._storyrss.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingbarbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Every tab gets its off image first, and the matching branch then sets the selected one on.
mostCurrent._newstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newsoff.png").getObject());
mostCurrent._sportstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sportsoff.png").getObject());
mostCurrent._crimetab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crimeoff.png").getObject());
mostCurrent._businesstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"businessoff.png").getObject());
mostCurrent._classifiedstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classifiedsoff.png").getObject());
mostCurrent._obituariestab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"obituariesoff.png").getObject());
mostCurrent._weathertab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"weatheroff.png").getObject());
mostCurrent._accenttab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"accentoff.png").getObject());
mostCurrent._announcementstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"announcementsoff.png").getObject());
mostCurrent._closestorylabel = _newtab;
// The parser and the client are re-initialized on each switch; client events use the prefix
// "NewsHC".
mostCurrent._newsparser.Initialize(processBA);
_newshc.Initialize("NewsHC");
// tabs backed by an RSS feed download it; the others show a web page directly
_getfile = anywheresoftware.b4a.keywords.Common.True;
// Feed tabs only prepare the GET request and the on image, and the download starts below.
if ((_newtab).equals("News")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/feeds.cfm");
mostCurrent._newstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newson.png").getObject());
 }else if((_newtab).equals("Sports")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/feeds.cfm?XMLType=sports");
mostCurrent._sportstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sportson.png").getObject());
 }else if((_newtab).equals("Crime")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/feeds.cfm?XMLType=police_and_courts");
mostCurrent._crimetab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crimeon.png").getObject());
 }else if((_newtab).equals("Business")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/feeds.cfm?XMLType=business");
mostCurrent._businesstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"businesson.png").getObject());
 }else if((_newtab).equals("Accent")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/feeds.cfm?XMLType=accent");
mostCurrent._accenttab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"accenton.png").getObject());
 }else if((_newtab).equals("Announcements")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/feeds.cfm?XMLType=announcements");
mostCurrent._announcementstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"announcementson.png").getObject());
 }else if((_newtab).equals("Classifieds")) { 
mostCurrent._classifiedstab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classifiedson.png").getObject());
mostCurrent._storyrss.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._storytext.LoadUrl("http://news.example/mobilerss/getclass.cfm");
mostCurrent._storytext.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56),mostCurrent.activityBA));
mostCurrent._storytext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingbarbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getfile = anywheresoftware.b4a.keywords.Common.False;
 }else if((_newtab).equals("Obituaries")) { 
mostCurrent._newsreq.InitializeGet("http://news.example/mobilerss/obits.xml");
mostCurrent._obituariestab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"obituarieson.png").getObject());
 }else if((_newtab).equals("Weather")) { 
mostCurrent._weathertab.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"weatheron.png").getObject());
mostCurrent._storyrss.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._storytext.LoadUrl("http://news.example/mobilerss/getweather.cfm");
mostCurrent._storytext.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56),mostCurrent.activityBA));
mostCurrent._storytext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingbarbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getfile = anywheresoftware.b4a.keywords.Common.False;
 };
// Execute runs with task id 1, and its response arrives later through the _newshc_response subs.
if (_getfile==anywheresoftware.b4a.keywords.Common.True) { 
_newshc.Execute(processBA,mostCurrent._newsreq,(int) (1));
 };
// The list is cleared before the response events arrive, so the new feed's rows are added to an
// empty list.
mostCurrent._storyrss.Clear();
return "";
}
/**
 * Swaps the list and tabs for the story view and the back button.
 */
public static String  _showstory() throws Exception{
mostCurrent._storyrss.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._newstab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sportstab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._crimetab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._businesstab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._classifiedstab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._obituariestab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._weathertab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._accenttab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._announcementstab.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._storytext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._closestorybg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._closestory.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Shows the tab the user came from, such as "Back to Sports".
mostCurrent._closestory.setText("Back to "+mostCurrent._closestorylabel);
return "";
}
public static String  _sportstab_click() throws Exception{
_settabs("Sports");
return "";
}
/**
 * The value is the link stored by AddTwoLines2 when the row was built.
 */
public static String  _storyrss_itemclick(int _position,Object _value) throws Exception{
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingbarbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nscodeurl = BA.ObjectToString(_value);
// When job "NS1" finishes, httputils calls NSCodeDone in Main, which looks up the result by
// _nscodeurl.
mostCurrent._httputils._callbackactivity = "Main";
mostCurrent._httputils._callbackjobdonesub = "NSCodeDone";
mostCurrent._httputils._download(mostCurrent.activityBA,"NS1",mostCurrent._nscodeurl);
return "";
}
public static String  _weathertab_click() throws Exception{
_settabs("Weather");
return "";
}
}
