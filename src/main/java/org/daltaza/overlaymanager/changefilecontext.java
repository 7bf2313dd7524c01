package org.daltaza.overlaymanager;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class changefilecontext extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static event methods read and write. It is set in onCreate and
	 * onResume and cleared in onPause, so static code that runs while the activity is paused finds
	 * null here.
	 */
	public static changefilecontext mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a width. Each onCreate resets it to false, so the
	 * poll runs again for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to
	 * activity_create as the first-time flag, and it decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built once on the first onCreate. activity_create, the touch listeners and
	 * the event subs of this module are raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Phone object created in _process_globals; every write method runs sh through it.
     */
    public static Phone _ph = null;
public static String _permissionstext = "";
/**
 * Directory of the file being edited, taken from the fifth field in _settextstrings. It is put
 * before names to build full paths, and the write methods receive it as the mount point.
 */
public static String _pathname = "";
/**
 * Full path of the file as it was when the form was filled: _pathname plus the untrimmed name
 * field. chcon, chmod and restorecon target this path, and _writefilename moves from it.
 */
public static String _oldfilename = "";
/**
 * Original mode as three octal digits, derived in _settextstrings from the symbolic string; for
 * example "rwxr-xr--" gives "754".
 */
public static String _oldpermission = "";
/**
 * Type field from _settextstrings. _writefilename compares its trimmed value with "Folder" to
 * choose the mv form.
 */
public static String _mytype = "";
/**
 * Octal digits parsed from the original permission string: index 0 owner, 1 group, 2 other.
 */
public static int[] _perm = null;
/**
 * Octal digits rebuilt by the checkbox handlers, in the same order as _perm. They start at 0, 0, 0
 * from _globals.
 */
public static int[] _permi = null;
/**
 * Symbolic triplets such as "r-x" for owner, group and other, joined into lblPermissions4.
 * _globals fills all three with "---".
 */
public static String[] _tmppermstr = null;
public static boolean _checkeroff = false;
/**
 * Context chosen in the spinner. While it is empty, _lblok_ontouch skips chcon.
 */
public static String _newcontext = "";
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _bigpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _titlepanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfilename = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblorgcontext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpermissions = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpermissions2 = null;
/**
 * Three row labels, Read, Write and Execute, in the same index order as each checkbox array.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lblpermissions3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpermissions4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnrestorecontext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfilename = null;
/**
 * Holds the original context text. It stays hidden and the spinner sits over the same spot, but
 * _lblok_ontouch still compares the newly chosen context with this text.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtcontext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpermissions = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnpermissions = null;
/**
 * Two ripple wrappers: index 0 around Cancel and index 1 around OK. The touch listeners are
 * attached to these wrappers, not to the labels.
 */
public anywheresoftware.b4a.object.RippleViewWrapper[] _rv = null;
/**
 * Owner column of three checkboxes: index 0 read, 1 write, 2 execute. The group and other arrays
 * below use the same indexes.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _chkboxowner = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _chkboxgroup = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _chkboxother = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _ctxspinner = null;
/**
 * Main module; its _bgcolor and _cntcolor set the dialog colours, and it is the target for the
 * refresh call and for restarting.
 */
public main _main = null;
public receiver _receiver = null;
/**
 * Polls the root layout every 5 ms until Android has measured it, then fixes its size and
 * continues creation, so activity_create sees a real width and height.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		// Creation has already continued for this instance, so polling stops.
		if (afterFirstLayout)
			return;
		// With no current instance, for example after onPause cleared it, the poll ends without
		// continuing creation.
		if (mostCurrent == null)
			return;
        
		// A width of 0 means the first layout pass has not happened yet, so the runnable reposts
		// itself.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// The measured height and width are copied into the layout params, so the root keeps
			// exactly that size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
    /**
     * This method sets up only the window, the process BA and an empty root layout. Everything
     * that needs the layout's size waits for afterFirstLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA, loads the event subs and
        // records the display density; later instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.daltaza.overlaymanager", "org.daltaza.overlaymanager.changefilecontext");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored before any view is made, so dip sizes convert correctly from
	        // the first layout on.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (changefilecontext).");
				p.finish();
			}
		}
        // The title bar must be removed before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // This instance is published before its layout exists. Static code that touches view
        // fields must still wait for afterFirstLayout.
        mostCurrent = this;
        // Drops the link to the previous instance's activity BA; afterFirstLayout publishes the
        // new one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs its full course for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll ran; if so, this one
        // does nothing.
        if (this != mostCurrent)
			return;
		// Activity-level BA bound to this layout; views added from code go into the layout through
		// it.
		activityBA = new BA(this, layout, processBA, "org.daltaza.overlaymanager", "org.daltaza.overlaymanager.changefilecontext");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the automatic view ids at 0 for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the normal events,
        // and the activity wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.daltaza.overlaymanager.changefilecontext", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come first, then the activity globals that allocate
        // every view wrapper, and only then activity_create, which calls Initialize on those
        // wrappers; in any other order activity_create would meet null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (changefilecontext) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to activity_create before it is cleared, so only the first creation in
        // the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, so resume is raised only
		// if this is still the current instance.
		if (this != mostCurrent)
			return;
        // The first resume is raised here, not in onResume: onResume ran before activityBA existed
        // and posted nothing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (changefilecontext) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb on, so it is called by reflection and
        // any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before the menu is built. The list is created on the first call, and the
	 * items appear when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an actionbarhomeclick handler exists.
            // Reflection keeps the call off older API levels, and failures are printed, not
            // thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // With no items, returning false tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The call goes through reflection because the method is missing before
				        // API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul so the click reaches the sub registered as
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button id becomes actionbarhomeclick; any other item goes to the default handling.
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The menu item's title is passed as the event sender.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return changefilecontext.class;
	}
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether a keypress handler exists is looked up once and cached for the rest of this
		// instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On Jelly Bean MR2 and later, the back key is consumed at once and handled on a
			// posted runnable. The handler's answer then decides whether to finish.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys get the handler's answer right away; a false answer lets the default
				// handling run.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler either at once through runDirectly or later through run, which
	 * uses the key code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer counts as consumed. A false answer on the back key finishes
			// the activity here, because the default back handling was already skipped; a false
			// answer on any other key returns false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same caching and rule as onKeyDown: a null or true answer from activity_keyup consumes
		// the key.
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
		// Replacing the stored intent makes getIntent return the latest one.
		this.setIntent(intent);
        
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises no events.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (changefilecontext) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is closing, false when it only goes to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks that no instance is active. A paused but unfinished instance
        // is kept in previousOne so that a later onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a posted runnable, after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
    }
    /**
     * Holds the instance only weakly, so a queued message does not keep a destroyed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if another instance became current, or this one paused, between
			// posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (changefilecontext) Resume **");
		    // The current instance's activity wrapper is passed as the sender.
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Activity results are handed to processBA unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to create fresh view wrappers and reset
		// the form state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Runs main's process globals by reflection. Any failure, including a missing
                // class, is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Builds the whole dialog in code: a dimmed full-screen backdrop, a centred coloured frame with a
 * title strip, and inside it the name, context and permission controls, with OK and Cancel along
 * the bottom. Every wrapper used here was allocated in _globals. Many positions are computed from
 * the size or top of a view added just before, so the order of the AddView calls matters. OK,
 * Cancel and the backdrop get Reflection touch listeners instead of click events.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.RippleViewWrapper _btnpermissionsripple = null;
anywheresoftware.b4a.object.RippleViewWrapper _btnrestoreripple = null;
anywheresoftware.b4a.agraham.reflection.Reflection _bigpaneltouch = null;
anywheresoftware.b4a.agraham.reflection.Reflection _canceltouch = null;
anywheresoftware.b4a.agraham.reflection.Reflection _oktouch = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._bigpanel.Initialize(mostCurrent.activityBA,"bigPanel");
// Alpha 200 of 255 gives a dark grey backdrop that still lets the content behind show faintly; it
// then spans the full activity size.
mostCurrent._bigpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (55),(int) (55),(int) (55)));
mostCurrent._activity.AddView(mostCurrent._bigpanel.getObject(),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._bgpanel.Initialize(mostCurrent.activityBA,"bgPanel");
mostCurrent._bgpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (140),(int) (202)));
// The frame is 80%x wide and 470dip tall. Its left edge is 50%x − 40%x = 10%x and its top is
// 235dip above the vertical centre, so it is centred both ways; on a 1080-pixel-wide screen the
// left edge is 108 and the width 864.
mostCurrent._activity.AddView(mostCurrent._bgpanel.getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (235))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (470)));
mostCurrent._titlepanel.Initialize(mostCurrent.activityBA,"titlePanel");
mostCurrent._titlepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (140),(int) (202)));
// The title panel and the title label share the same 40dip strip at the top of the frame.
mostCurrent._bgpanel.AddView(mostCurrent._titlepanel.getObject(),(int) (0),(int) (0),mostCurrent._bgpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"lblTitle");
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTextSize((float) (20));
mostCurrent._lbltitle.setText((Object)("Edit File Properties"));
mostCurrent._bgpanel.AddView(mostCurrent._lbltitle.getObject(),(int) (0),(int) (0),mostCurrent._bgpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"mainPanel");
mostCurrent._mainpanel.setColor(mostCurrent._main._bgcolor);
// The main panel is inset 1dip on each side and starts below the 40dip title. Since 40 + 429 =
// 469dip, 1dip of frame colour stays visible at the bottom as a thin border.
mostCurrent._bgpanel.AddView(mostCurrent._mainpanel.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (mostCurrent._bgpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (429)));
mostCurrent._lblok.Initialize(mostCurrent.activityBA,"lblOK");
mostCurrent._lblok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (167),(int) (156)));
mostCurrent._lblok.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblok.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblok.setTextSize((float) (18));
mostCurrent._lblok.setText((Object)("OK"));
// OK takes the right half of the bottom 40dip strip and Cancel the left half, each mainPanel width
// / 2 wide; on an 860-pixel panel both are 430 wide, and OK starts at 430.
mostCurrent._mainpanel.AddView(mostCurrent._lblok.getObject(),(int) (mostCurrent._mainpanel.getWidth()/(double)2),(int) (mostCurrent._mainpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (mostCurrent._mainpanel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblcancel.Initialize(mostCurrent.activityBA,"lblCancel");
mostCurrent._lblcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (167),(int) (156)));
mostCurrent._lblcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblcancel.setTextSize((float) (18));
mostCurrent._lblcancel.setText((Object)("Cancel"));
mostCurrent._mainpanel.AddView(mostCurrent._lblcancel.getObject(),(int) (0),(int) (mostCurrent._mainpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (mostCurrent._mainpanel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblfilename.Initialize(mostCurrent.activityBA,"lblFileName");
mostCurrent._lblfilename.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._lblfilename.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lblfilename.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblfilename.setTextSize((float) (16));
mostCurrent._lblfilename.setText((Object)(""));
mostCurrent._mainpanel.AddView(mostCurrent._lblfilename.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._txtfilename.Initialize(mostCurrent.activityBA,"txtFileName");
mostCurrent._txtfilename.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._txtfilename.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._txtfilename.setTextSize((float) (16));
// The name field sits right under its label, at the label's top plus its height, so the label must
// be added first.
mostCurrent._mainpanel.AddView(mostCurrent._txtfilename.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._lblfilename.getTop()+mostCurrent._lblfilename.getHeight()),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lblorgcontext.Initialize(mostCurrent.activityBA,"lblOrgContext");
mostCurrent._lblorgcontext.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._lblorgcontext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lblorgcontext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblorgcontext.setTextSize((float) (16));
mostCurrent._lblorgcontext.setText((Object)(""));
mostCurrent._mainpanel.AddView(mostCurrent._lblorgcontext.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._txtfilename.getTop()+mostCurrent._txtfilename.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._txtcontext.Initialize(mostCurrent.activityBA,"txtContext");
mostCurrent._txtcontext.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._txtcontext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._txtcontext.setTextSize((float) (16));
mostCurrent._mainpanel.AddView(mostCurrent._txtcontext.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._lblorgcontext.getTop()+mostCurrent._lblorgcontext.getHeight()),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The context text field is hidden, and the spinner is added at the same position and takes its
// place on screen.
mostCurrent._txtcontext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ctxspinner.Initialize(mostCurrent.activityBA,"ctxSpinner");
mostCurrent._ctxspinner.setDropdownBackgroundColor(mostCurrent._main._bgcolor);
mostCurrent._ctxspinner.setTextColor(mostCurrent._main._cntcolor);
// Four fixed contexts. _settextstrings adds the file's own context when it is not among them.
mostCurrent._ctxspinner.Add("u:object_r:fuse:s0");
mostCurrent._ctxspinner.Add("u:object_r:apk_data_file:s0");
mostCurrent._ctxspinner.Add("u:object_r:system_file:s0");
mostCurrent._ctxspinner.Add("u:object_r:rootfs:s0");
mostCurrent._ctxspinner.setSelectedIndex((int) (0));
// The spinner takes the hidden field's rectangle: 30dip in, under the original-context label,
// 35dip tall.
mostCurrent._mainpanel.AddView(mostCurrent._ctxspinner.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._lblorgcontext.getTop()+mostCurrent._lblorgcontext.getHeight()),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._lblpermissions.Initialize(mostCurrent.activityBA,"lblPermissions");
mostCurrent._lblpermissions.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._lblpermissions.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblpermissions.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblpermissions.setTextSize((float) (16));
mostCurrent._lblpermissions.setText((Object)(""));
// The permissions label sits 45dip below the hidden context field. The grid, the octal field and
// the buttons below are all placed relative to this label's top.
mostCurrent._mainpanel.AddView(mostCurrent._lblpermissions.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._txtcontext.getTop()+mostCurrent._txtcontext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)));
mostCurrent._lblpermissions2.Initialize(mostCurrent.activityBA,"lblPermissions2");
mostCurrent._lblpermissions2.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._lblpermissions2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblpermissions2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblpermissions2.setTextSize((float) (12));
mostCurrent._lblpermissions2.setText((Object)("Owner    Group    Other"));
// The column heading starts at mainPanel width − 160dip, the same x as the owner checkbox column.
mostCurrent._mainpanel.AddView(mostCurrent._lblpermissions2.getObject(),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (mostCurrent._lblpermissions.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
{
final int step148 = 1;
final int limit148 = (int) (mostCurrent._lblpermissions3.length-1);
// Only styles the three row labels; they are added to the panel in the checkbox loop further down.
for (int i = (int) (0); (step148 > 0 && i <= limit148) || (step148 < 0 && i >= limit148); i = ((i)  + step148) ) {
mostCurrent._lblpermissions3[i].Initialize(mostCurrent.activityBA,"lblPermissions3");
mostCurrent._lblpermissions3[i].setTextColor(mostCurrent._main._cntcolor);
mostCurrent._lblpermissions3[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lblpermissions3[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblpermissions3[i].setTextSize((float) (12));
}
}
;
mostCurrent._lblpermissions3[(int) (0)].setText((Object)("Read"));
mostCurrent._lblpermissions3[(int) (1)].setText((Object)("Write"));
mostCurrent._lblpermissions3[(int) (2)].setText((Object)("Execute"));
mostCurrent._txtpermissions.Initialize(mostCurrent.activityBA,"txtPermissions");
// Disabled, so the octal digits can change only through the Edit Octal dialog or the checkboxes.
mostCurrent._txtpermissions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtpermissions.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._txtpermissions.setTextSize((float) (16));
// The octal field sits 15dip below the permissions label and is 70dip wide, to the left of the
// checkbox grid.
mostCurrent._mainpanel.AddView(mostCurrent._txtpermissions.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._lblpermissions.getTop()+mostCurrent._lblpermissions.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._btnpermissions.Initialize(mostCurrent.activityBA,"btnPermissions");
mostCurrent._btnpermissions.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (167),(int) (156)));
mostCurrent._btnpermissions.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._btnpermissions.setText((Object)("Edit Octal"));
mostCurrent._btnpermissions.setTextSize((float) (16));
mostCurrent._btnpermissions.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Edit Octal sits 103dip below the permissions label's bottom, under the octal field and the
// symbolic text.
mostCurrent._mainpanel.AddView(mostCurrent._btnpermissions.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._lblpermissions.getTop()+mostCurrent._lblpermissions.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (103))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_btnpermissionsripple = new anywheresoftware.b4a.object.RippleViewWrapper();
_btnpermissionsripple.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._btnpermissions.getObject()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (250),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpermissions4.Initialize(mostCurrent.activityBA,"lblPermissions4");
mostCurrent._lblpermissions4.setTextColor(mostCurrent._main._cntcolor);
mostCurrent._lblpermissions4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lblpermissions4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblpermissions4.setTextSize((float) (16));
// Placeholder symbolic mode until _settextstrings, a checkbox or the octal dialog writes the real
// one.
mostCurrent._lblpermissions4.setText((Object)("rwxrwxrwx"));
mostCurrent._mainpanel.AddView(mostCurrent._lblpermissions4.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)),(int) (mostCurrent._txtpermissions.getTop()+mostCurrent._txtpermissions.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._btnrestorecontext.Initialize(mostCurrent.activityBA,"btnRestoreContext");
mostCurrent._btnpermissions.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._btnrestorecontext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (167),(int) (156)));
mostCurrent._btnrestorecontext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._btnrestorecontext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._btnrestorecontext.setTextSize((float) (16));
mostCurrent._btnrestorecontext.setText((Object)("Restore Context (restorecon)"));
// The restore button sits 5dip under the spinner, so the spinner must be added first.
mostCurrent._mainpanel.AddView(mostCurrent._btnrestorecontext.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)),(int) (mostCurrent._ctxspinner.getTop()+mostCurrent._ctxspinner.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (225)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_btnrestoreripple = new anywheresoftware.b4a.object.RippleViewWrapper();
_btnrestoreripple.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._btnrestorecontext.getObject()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (250),anywheresoftware.b4a.keywords.Common.True);
// The listeners below are attached to these ripple views by index: rv[0] for Cancel and rv[1] for
// OK.
mostCurrent._rv[(int) (0)].Initialize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._lblcancel.getObject()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (250),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rv[(int) (1)].Initialize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._lblok.getObject()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (250),anywheresoftware.b4a.keywords.Common.True);
_bigpaneltouch = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bigpaneltouch.Target = (Object)(mostCurrent._bigpanel.getObject());
// Each listener raises the named event through processBA with the action and coordinates. The
// events arrive in _bigpanel_ontouch, _lblcancel_ontouch and _lblok_ontouch.
_bigpaneltouch.SetOnTouchListener(processBA,"bigPanel_OnTouch");
_canceltouch = new anywheresoftware.b4a.agraham.reflection.Reflection();
_canceltouch.Target = (Object)(mostCurrent._rv[(int) (0)].getObject());
_canceltouch.SetOnTouchListener(processBA,"lblCancel_OnTouch");
_oktouch = new anywheresoftware.b4a.agraham.reflection.Reflection();
_oktouch.Target = (Object)(mostCurrent._rv[(int) (1)].getObject());
_oktouch.SetOnTouchListener(processBA,"lblOK_OnTouch");
{
final int step192 = 1;
final int limit192 = (int) (mostCurrent._chkboxowner.length-1);
// One row per permission bit, 45dip apart: i = 0 read, 1 write, 2 execute. Each row label starts
// at width − 220dip, and the checkboxes at width − 160, − 115 and − 70dip for owner, group and
// other. All three boxes of a column share one event name, so one handler serves the whole column.
for (int i = (int) (0); (step192 > 0 && i <= limit192) || (step192 < 0 && i >= limit192); i = ((i)  + step192) ) {
mostCurrent._chkboxowner[i].Initialize(mostCurrent.activityBA,"chkBoxOwner");
mostCurrent._chkboxgroup[i].Initialize(mostCurrent.activityBA,"chkBoxGroup");
mostCurrent._chkboxother[i].Initialize(mostCurrent.activityBA,"chkBoxOther");
mostCurrent._mainpanel.AddView(mostCurrent._lblpermissions3[i].getObject(),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220))),(int) (mostCurrent._lblpermissions.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*i),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._mainpanel.AddView(mostCurrent._chkboxowner[i].getObject(),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (mostCurrent._lblpermissions.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*i),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._mainpanel.AddView(mostCurrent._chkboxgroup[i].getObject(),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))),(int) (mostCurrent._lblpermissions.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*i),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._mainpanel.AddView(mostCurrent._chkboxother[i].getObject(),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (mostCurrent._lblpermissions.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*i),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 }
};
// A freshly built screen starts with nothing toggled.
_checkeroff = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _alt_flags(int _value) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _wm = null;
_wm = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection goes from the current activity to its Window and calls addFlags with the value passed
// as an int.
_wm.Target = _wm.GetActivity(processBA);
_wm.Target = _wm.RunMethod("getWindow");
_wm.RunMethod2("addFlags",BA.NumberToString(_value),"java.lang.int");
return "";
}
public static boolean  _bigpanel_ontouch(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Returning false leaves the backdrop's touches unconsumed.
return false;
}
/**
 * Asks for a new octal string and applies it only when OK is pressed and the text is three
 * characters long and differs from the current one. Cancelling shows a toast.
 */
public static String  _btnpermissions_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _res = 0;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// Number input with the sign and decimal flags; only the length of the result is checked
// afterwards.
_id.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
// The current octal digits are shown as the hint.
_id.setHint(mostCurrent._txtpermissions.getText());
_res = _id.Show("Enter Permissions Octal","Change Permission","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Each character is then read by _calcpermissions, where any character other than 0 to 7 matches
// no case.
if (_id.getInput().length()==3 && (_id.getInput()).equals(mostCurrent._txtpermissions.getText()) == false) { 
_calcpermissions(_id.getInput());
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Action canceled...",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Asks for confirmation, then runs restorecon on the file's original path and closes the screen.
 */
public static String  _btnrestorecontext_click() throws Exception{
int _res = 0;
// The message shows the type and the name currently in the name box.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you really want to restore default context for "+_mytype+" '"+mostCurrent._txtfilename.getText()+"'?","Restore Context","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Uses _oldfilename, the path as it was when the form was filled, not any name typed since.
_restorecontext(_oldfilename,_pathname);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Rebuilds the checkbox grid and both permission displays from a three-digit octal string. All
 * nine boxes are cleared first; then each digit's case checks the boxes for its set bits: 4 is
 * read (index 0), 2 is write (index 1), 1 is execute (index 2). For "751", the owner gets read,
 * write and execute ("rwx"), the group read and execute ("r-x"), and other execute only ("--x"),
 * so the label shows "rwxr-x--x". The value needs at least three characters, or substring throws.
 */
public static String  _calcpermissions(String _value) throws Exception{
String[] _octal = null;
int _i = 0;
_octal = new String[(int) (3)];
{
final int step355 = 1;
final int limit355 = (int) (2);
for (_i = (int) (0) ; (step355 > 0 && _i <= limit355) || (step355 < 0 && _i >= limit355); _i = ((_i)  + step355) ) {
// Clearing first matters, because the cases below only ever set boxes to true.
mostCurrent._chkboxowner[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkboxgroup[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkboxother[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
 }
};
// one octal digit each for owner, group and other
_octal[(int) (0)] = _value.substring((int) (0),(int) (1));
_octal[(int) (1)] = _value.substring((int) (1),(int) (2));
_octal[(int) (2)] = _value.substring((int) (2),(int) (3));
// Each digit is matched as text against "0" to "7". Any other character matches no case, so its
// boxes stay clear and its _tmppermstr slot keeps its earlier text.
switch (BA.switchObjectToInt(_octal[(int) (0)],BA.NumberToString((int) (0)),BA.NumberToString((int) (1)),BA.NumberToString((int) (2)),BA.NumberToString((int) (3)),BA.NumberToString((int) (4)),BA.NumberToString((int) (5)),BA.NumberToString((int) (6)),BA.NumberToString((int) (7)))) {
case 0: {
_tmppermstr[(int) (0)] = "---";
 break; }
case 1: {
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "--x";
 break; }
case 2: {
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "-w-";
 break; }
case 3: {
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "-wx";
 break; }
case 4: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "r--";
 break; }
case 5: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "r-x";
 break; }
case 6: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "rw-";
 break; }
case 7: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (0)] = "rwx";
 break; }
}
;
switch (BA.switchObjectToInt(_octal[(int) (1)],BA.NumberToString((int) (0)),BA.NumberToString((int) (1)),BA.NumberToString((int) (2)),BA.NumberToString((int) (3)),BA.NumberToString((int) (4)),BA.NumberToString((int) (5)),BA.NumberToString((int) (6)),BA.NumberToString((int) (7)))) {
case 0: {
_tmppermstr[(int) (1)] = "---";
 break; }
case 1: {
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "--x";
 break; }
case 2: {
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "-w-";
 break; }
case 3: {
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "-wx";
 break; }
case 4: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "r--";
 break; }
case 5: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "r-x";
 break; }
case 6: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "rw-";
 break; }
case 7: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (1)] = "rwx";
 break; }
}
;
switch (BA.switchObjectToInt(_octal[(int) (2)],BA.NumberToString((int) (0)),BA.NumberToString((int) (1)),BA.NumberToString((int) (2)),BA.NumberToString((int) (3)),BA.NumberToString((int) (4)),BA.NumberToString((int) (5)),BA.NumberToString((int) (6)),BA.NumberToString((int) (7)))) {
case 0: {
_tmppermstr[(int) (2)] = "---";
 break; }
case 1: {
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "--x";
 break; }
case 2: {
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "-w-";
 break; }
case 3: {
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "-wx";
 break; }
case 4: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "r--";
 break; }
case 5: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "r-x";
 break; }
case 6: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "rw-";
 break; }
case 7: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
_tmppermstr[(int) (2)] = "rwx";
 break; }
}
;
// The field shows the three characters as given, even one that matched no case.
mostCurrent._txtpermissions.setText((Object)(_octal[(int) (0)]+_octal[(int) (1)]+_octal[(int) (2)]));
mostCurrent._lblpermissions4.setText((Object)(_tmppermstr[(int) (0)]+_tmppermstr[(int) (1)]+_tmppermstr[(int) (2)]));
return "";
}
/**
 * Recomputes the group digit from the three group boxes. Every group box raises this same event,
 * so the handler cannot tell which box changed and reads all three. The digit is reset to 0 and
 * "---"; at most one of the seven tests below can match and overwrite it, and with all boxes clear
 * it stays 0. Read and execute checked gives "r-x" and 5.
 */
public static String  _chkboxgroup_checkedchange(boolean _checked) throws Exception{
_checkeroff = anywheresoftware.b4a.keywords.Common.True;
_tmppermstr[(int) (1)] = "---";
_permi[(int) (1)] = (int) (0);
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (1)] = "--x";
_permi[(int) (1)] = (int) (1);
 };
 };
 };
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (1)] = "-w-";
_permi[(int) (1)] = (int) (2);
 };
 };
 };
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (1)] = "-wx";
_permi[(int) (1)] = (int) (3);
 };
 };
 };
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (1)] = "r--";
_permi[(int) (1)] = (int) (4);
 };
 };
 };
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (1)] = "r-x";
_permi[(int) (1)] = (int) (5);
 };
 };
 };
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (1)] = "rw-";
_permi[(int) (1)] = (int) (6);
 };
 };
 };
if (mostCurrent._chkboxgroup[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxgroup[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (1)] = "rwx";
_permi[(int) (1)] = (int) (7);
 };
 };
 };
// The octal text joins all three _permi entries. The owner and other digits come from the last run
// of their own handlers, or 0 if those never ran; owner 7, group 5 and other 5 show "755".
mostCurrent._txtpermissions.setText((Object)(BA.NumberToString(_permi[(int) (0)])+BA.NumberToString(_permi[(int) (1)])+BA.NumberToString(_permi[(int) (2)])));
mostCurrent._lblpermissions4.setText((Object)(_tmppermstr[(int) (0)]+_tmppermstr[(int) (1)]+_tmppermstr[(int) (2)]));
return "";
}
/**
 * Same scheme for the other column, writing _permi[2] and _tmppermstr[2]; write alone gives "-w-"
 * and 2.
 */
public static String  _chkboxother_checkedchange(boolean _checked) throws Exception{
_checkeroff = anywheresoftware.b4a.keywords.Common.True;
_tmppermstr[(int) (2)] = "---";
_permi[(int) (2)] = (int) (0);
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (2)] = "--x";
_permi[(int) (2)] = (int) (1);
 };
 };
 };
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (2)] = "-w-";
_permi[(int) (2)] = (int) (2);
 };
 };
 };
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (2)] = "-wx";
_permi[(int) (2)] = (int) (3);
 };
 };
 };
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (2)] = "r--";
_permi[(int) (2)] = (int) (4);
 };
 };
 };
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (2)] = "r-x";
_permi[(int) (2)] = (int) (5);
 };
 };
 };
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (2)] = "rw-";
_permi[(int) (2)] = (int) (6);
 };
 };
 };
if (mostCurrent._chkboxother[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxother[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (2)] = "rwx";
_permi[(int) (2)] = (int) (7);
 };
 };
 };
mostCurrent._txtpermissions.setText((Object)(BA.NumberToString(_permi[(int) (0)])+BA.NumberToString(_permi[(int) (1)])+BA.NumberToString(_permi[(int) (2)])));
mostCurrent._lblpermissions4.setText((Object)(_tmppermstr[(int) (0)]+_tmppermstr[(int) (1)]+_tmppermstr[(int) (2)]));
return "";
}
/**
 * Same scheme for the owner column, writing index 0. The tests run in a different order, but they
 * exclude each other, so only the matching one takes effect; read and write give "rw-" and 6.
 */
public static String  _chkboxowner_checkedchange(boolean _checked) throws Exception{
_checkeroff = anywheresoftware.b4a.keywords.Common.True;
_tmppermstr[(int) (0)] = "---";
_permi[(int) (0)] = (int) (0);
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (0)] = "r--";
_permi[(int) (0)] = (int) (4);
 };
 };
 };
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (0)] = "-w-";
_permi[(int) (0)] = (int) (2);
 };
 };
 };
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (0)] = "--x";
_permi[(int) (0)] = (int) (1);
 };
 };
 };
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_tmppermstr[(int) (0)] = "rw-";
_permi[(int) (0)] = (int) (6);
 };
 };
 };
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (0)] = "-wx";
_permi[(int) (0)] = (int) (3);
 };
 };
 };
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (0)] = "r-x";
_permi[(int) (0)] = (int) (5);
 };
 };
 };
if (mostCurrent._chkboxowner[(int) (0)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (1)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._chkboxowner[(int) (2)].getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tmppermstr[(int) (0)] = "rwx";
_permi[(int) (0)] = (int) (7);
 };
 };
 };
mostCurrent._txtpermissions.setText((Object)(BA.NumberToString(_permi[(int) (0)])+BA.NumberToString(_permi[(int) (1)])+BA.NumberToString(_permi[(int) (2)])));
mostCurrent._lblpermissions4.setText((Object)(_tmppermstr[(int) (0)]+_tmppermstr[(int) (1)]+_tmppermstr[(int) (2)]));
return "";
}
/**
 * The context picked here is written only when OK is pressed and it differs from the file's own
 * context.
 */
public static String  _ctxspinner_itemclick(int _position,Object _value) throws Exception{
_newcontext = BA.ObjectToString(_value);
return "";
}
/**
 * Runs on every activity creation through the globals event. It allocates fresh, uninitialised
 * wrappers for all views and arrays and resets the form fields, so nothing from a previous
 * instance's views carries over. The arrays are sized 3 for the permission rows and 2 for the
 * ripple pair; _ph is not touched here.
 */
public static String  _globals() throws Exception{
mostCurrent._bigpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblok = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfilename = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblorgcontext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpermissions = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpermissions2 = new anywheresoftware.b4a.objects.LabelWrapper();
// A new object array holds only nulls, so each slot gets its own wrapper in the loop below.
mostCurrent._lblpermissions3 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = mostCurrent._lblpermissions3.length;
for (int i = 0;i < d0;i++) {
mostCurrent._lblpermissions3[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
mostCurrent._lblpermissions4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnrestorecontext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtfilename = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcontext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpermissions = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnpermissions = new anywheresoftware.b4a.objects.LabelWrapper();
_permissionstext = "";
_pathname = "";
_oldfilename = "";
_oldpermission = "";
_mytype = "";
mostCurrent._rv = new anywheresoftware.b4a.object.RippleViewWrapper[(int) (2)];
{
int d0 = mostCurrent._rv.length;
for (int i = 0;i < d0;i++) {
mostCurrent._rv[i] = new anywheresoftware.b4a.object.RippleViewWrapper();
}
}
mostCurrent._chkboxowner = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (3)];
{
int d0 = mostCurrent._chkboxowner.length;
for (int i = 0;i < d0;i++) {
mostCurrent._chkboxowner[i] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
mostCurrent._chkboxgroup = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (3)];
{
int d0 = mostCurrent._chkboxgroup.length;
for (int i = 0;i < d0;i++) {
mostCurrent._chkboxgroup[i] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
mostCurrent._chkboxother = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (3)];
{
int d0 = mostCurrent._chkboxother.length;
for (int i = 0;i < d0;i++) {
mostCurrent._chkboxother[i] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
_perm = new int[(int) (3)];
_permi = new int[(int) (3)];
_tmppermstr = new String[(int) (3)];
// Starting every class at "---" keeps the symbolic label well formed before any handler has filled
// its slot.
java.util.Arrays.fill(_tmppermstr,"---");
_checkeroff = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ctxspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_newcontext = "";
return "";
}
/**
 * The screen closes on release. Returning true keeps the touch stream coming to this listener.
 */
public static boolean  _lblcancel_ontouch(Object _o,int _action,float _x,float _y,Object _ev) throws Exception{
switch (_action) {
case android.view.MotionEvent.ACTION_DOWN: {
mostCurrent._lblcancel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
case android.view.MotionEvent.ACTION_UP: {
mostCurrent._lblcancel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.Finish();
 break; }
default: {
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
public static boolean  _lblok_ontouch(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Pressing greys the OK label; releasing turns it white, applies the changes and closes the
// screen.
switch (_action) {
case android.view.MotionEvent.ACTION_DOWN: {
mostCurrent._lblok.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
case android.view.MotionEvent.ACTION_UP: {
mostCurrent._lblok.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// chcon runs only if a context was picked in the spinner and it differs from the original text
// kept in the hidden context field.
if ((_newcontext).equals("") == false) { 
if ((mostCurrent._txtcontext.getText()).equals(_newcontext) == false) { 
_writecontext(_oldfilename,_newcontext,_pathname);
 };
 };
// _oldpermission holds the original octal digits, for example "644", and is compared with the octal
// field.
if ((_oldpermission).equals(mostCurrent._txtpermissions.getText()) == false) { 
_writepermissions(_oldfilename,mostCurrent._txtpermissions.getText(),_pathname);
 };
// The new full path is _pathname plus the trimmed name field. _oldfilename keeps the untrimmed
// name, so spaces around the original name also count as a change.
if ((_oldfilename).equals(_pathname+mostCurrent._txtfilename.getText().trim()) == false) { 
// The rename comes last because chcon and chmod above address the file at _oldfilename; moving the
// file first would leave them pointing at a path that no longer exists.
_writefilename(_pathname+mostCurrent._txtfilename.getText().trim(),_pathname);
 };
mostCurrent._activity.Finish();
// main's pnlRefresh_click is called delayed, so it runs after this screen has been told to close.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()),"pnlRefresh_click");
 break; }
default: {
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _old_txtpermissions_textchanged_old(String _old,String _new) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// One Phone instance for the whole process; the write methods run sh through it.
_ph = new anywheresoftware.b4a.phone.Phone();
return "";
}
public static String  _restart_main() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
return "";
}
// escapes single quotes so the value can be placed inside a single-quoted shell argument
private static String  _shellescape(String _value) {
return String.valueOf(_value).replace("'", "'\\''");
}
/**
 * Runs restorecon on one path as root, in two rounds. Each round deletes "runner" and "command"
 * from internal storage, writes one shell line plus an Exit line into "command", writes "runner"
 * as a one-line script that feeds that file to su, and runs sh on "runner". The first round
 * remounts the directory read-write, and the second restores the default context of _command.
 * Values are quoted through _shellescape, so names with spaces or quotes stay one argument.
 */
public static String  _restorecontext(String _command,String _mountpoint) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sberr = null;
String _rcommand = "";
String _fcommand = "";
// drop the trailing path separator
if (_mountpoint.length()>2) { 
// "/system/app/" becomes "/system/app"; a path of one or two characters, such as "/", stays as it
// is.
_mountpoint = _mountpoint.substring((int) (0),(int) (_mountpoint.length()-1));};
_sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sberr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbout.Initialize();
_sberr.Initialize();
_rcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
_fcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
// Leftover files are removed first. A failed delete is only recorded with setLastException, and
// the round goes on.
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e460) {
			processBA.setLastException(e460);
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mount -o rw,remount '"+_shellescape(_mountpoint).trim()+"'\n"+"Exit");
// The runner holds the absolute path of the command file, so sh feeds that file to su on its
// standard input.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
// Neither output is read afterwards, and the exit code is not checked.
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e470) {
			processBA.setLastException(e470);
};
// Second round: the command file now holds restorecon -v on the full path.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","restorecon -v '"+_shellescape(_command).trim()+"'\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
return "";
}
/**
 * Fills the form from one string whose fields are separated by "-CRLF_", and records the originals
 * that _lblok_ontouch compares with later. It needs at least five fields and a permission field of
 * at least nine characters, or an index or substring call throws. It must run after
 * _activity_create, since it writes into the views created there. For example, "rw-r--r--" in
 * field 3 gives _perm 6, 4, 4, _oldpermission "644" and a label ending in "(644)".
 */
public static String  _settextstrings(String _text) throws Exception{
String[] _texts = null;
// fields: type, name, context, permission string, path
_texts = anywheresoftware.b4a.keywords.Common.Regex.Split("-CRLF_",_text);
_mytype = _texts[(int) (0)];
// The type field is joined directly before "Properties" and "Name: ", with no separator added
// here.
mostCurrent._lbltitle.setText((Object)("Edit "+_texts[(int) (0)]+"Properties"));
mostCurrent._lblfilename.setText((Object)(_texts[(int) (0)]+"Name: "+_texts[(int) (1)]));
// The name box gets the trimmed name, while _oldfilename below keeps the untrimmed one.
mostCurrent._txtfilename.setText((Object)(_texts[(int) (1)].trim()));
mostCurrent._lblorgcontext.setText((Object)("Context: "+_texts[(int) (2)]));
mostCurrent._txtcontext.setText((Object)(_texts[(int) (2)]));
// IndexOf gives -1 for an unknown context. Any exception raised by that selection is caught, and
// the context is then added as a new spinner item and selected.
try {
mostCurrent._ctxspinner.setSelectedIndex(mostCurrent._ctxspinner.IndexOf(_texts[(int) (2)]));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
mostCurrent._ctxspinner.Add(_texts[(int) (2)]);
mostCurrent._ctxspinner.setSelectedIndex(mostCurrent._ctxspinner.IndexOf(_texts[(int) (2)]));
 };
// Kept without the digits so the label can be rebuilt further down with the octal form added.
_permissionstext = "Permissions"+": "+_texts[(int) (3)];
mostCurrent._lblpermissions.setText((Object)("Permissions"+": "+_texts[(int) (3)]));
// The symbolic string shown in the octal field is replaced further down by the derived digits.
mostCurrent._txtpermissions.setText((Object)(_texts[(int) (3)]));
mostCurrent._lblpermissions4.setText((Object)(_texts[(int) (3)]));
// Each three-character slice (0–3 owner, 3–6 group, 6–9 other) is compared with the eight plain
// triplets. A slice that matches none, such as one containing s or t, leaves its _perm entry at
// its earlier value, 0 after _globals.
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("rwx")) { 
_perm[(int) (0)] = (int) (7);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("rw-")) { 
_perm[(int) (0)] = (int) (6);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("r-x")) { 
_perm[(int) (0)] = (int) (5);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("r--")) { 
_perm[(int) (0)] = (int) (4);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("-wx")) { 
_perm[(int) (0)] = (int) (3);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("-w-")) { 
_perm[(int) (0)] = (int) (2);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("--x")) { 
_perm[(int) (0)] = (int) (1);};
if (_texts[(int) (3)].substring((int) (0),(int) (3)).equals("---")) { 
_perm[(int) (0)] = (int) (0);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("rwx")) { 
_perm[(int) (1)] = (int) (7);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("rw-")) { 
_perm[(int) (1)] = (int) (6);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("r-x")) { 
_perm[(int) (1)] = (int) (5);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("r--")) { 
_perm[(int) (1)] = (int) (4);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("-wx")) { 
_perm[(int) (1)] = (int) (3);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("-w-")) { 
_perm[(int) (1)] = (int) (2);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("--x")) { 
_perm[(int) (1)] = (int) (1);};
if (_texts[(int) (3)].substring((int) (3),(int) (6)).equals("---")) { 
_perm[(int) (1)] = (int) (0);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("rwx")) { 
_perm[(int) (2)] = (int) (7);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("rw-")) { 
_perm[(int) (2)] = (int) (6);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("r-x")) { 
_perm[(int) (2)] = (int) (5);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("r--")) { 
_perm[(int) (2)] = (int) (4);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("-wx")) { 
_perm[(int) (2)] = (int) (3);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("-w-")) { 
_perm[(int) (2)] = (int) (2);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("--x")) { 
_perm[(int) (2)] = (int) (1);};
if (_texts[(int) (3)].substring((int) (6),(int) (9)).equals("---")) { 
_perm[(int) (2)] = (int) (0);};
// The digits are joined as text: 6, 4 and 4 give "644".
_oldpermission = BA.NumberToString(_perm[(int) (0)])+BA.NumberToString(_perm[(int) (1)])+BA.NumberToString(_perm[(int) (2)]);
mostCurrent._txtpermissions.setText((Object)(_oldpermission));
// The label shows the symbolic form followed by the octal digits in brackets.
mostCurrent._lblpermissions.setText((Object)(_permissionstext+" ("+BA.NumberToString(_perm[(int) (0)])+BA.NumberToString(_perm[(int) (1)])+BA.NumberToString(_perm[(int) (2)])+")"));
// Checks the boxes for each digit's set bits: read at index 0 for 4, write at 1 for 2, execute at
// 2 for 1. Boxes are only set to true here; none are cleared first.
switch (BA.switchObjectToInt(_perm[(int) (0)],(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
 break; }
case 1: {
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 6: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 7: {
mostCurrent._chkboxowner[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxowner[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
switch (BA.switchObjectToInt(_perm[(int) (1)],(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
 break; }
case 1: {
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 6: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 7: {
mostCurrent._chkboxgroup[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxgroup[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
switch (BA.switchObjectToInt(_perm[(int) (2)],(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
 break; }
case 1: {
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 6: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 7: {
mostCurrent._chkboxother[(int) (0)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkboxother[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
// The path field is expected to end in a separator, since _oldfilename is built by plain joining:
// "/system/app/" plus "Foo.apk" gives "/system/app/Foo.apk".
_pathname = _texts[(int) (4)];
_oldfilename = _pathname+_texts[(int) (1)];
return "";
}
/**
 * Sets the SELinux context of one file as root, with the same two-round command-file scheme as
 * _restorecontext: remount the directory read-write, then run chcon with the escaped context and
 * path.
 */
public static String  _writecontext(String _aFName,String _acontext,String _mountpoint) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sberr = null;
String _rcommand = "";
String _fcommand = "";
if (_mountpoint.length()>2) { 
_mountpoint = _mountpoint.substring((int) (0),(int) (_mountpoint.length()-1));};
_sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sberr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbout.Initialize();
_sberr.Initialize();
_rcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
_fcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e299) {
			processBA.setLastException(e299);
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mount -o rw,remount '"+_shellescape(_mountpoint).trim()+"'\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e311) {
			processBA.setLastException(e311);
};
// The context and the path are each escaped and wrapped in single quotes, so a path with spaces
// reaches chcon as one argument.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","chcon '"+_shellescape(_acontext).trim()+"' '"+_shellescape(_aFName).trim()+"'\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
return "";
}
/**
 * Renames the file as root: remount its directory read-write, then mv from the static _oldfilename
 * to _aNFName. Unlike the other write methods, the remount round is wrapped in try, so a failure
 * there is recorded and the mv round still runs.
 */
public static String  _writefilename(String _aNFName,String _mountpoint) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sberr = null;
String _rcommand = "";
String _fcommand = "";
if (_mountpoint.length()>2) { 
_mountpoint = _mountpoint.substring((int) (0),(int) (_mountpoint.length()-1));};
_sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sberr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbout.Initialize();
_sberr.Initialize();
_rcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
_fcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e336) {
			processBA.setLastException(e336);
};
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mount -o rw,remount '"+_shellescape(_mountpoint).trim()+"'\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
} 
       catch (Exception e346) {
			processBA.setLastException(e346);
};
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e353) {
			processBA.setLastException(e353);
};
// Folders use mv -f with both paths trimmed; other types use plain mv with the paths as given.
if (_mytype.trim().equals("Folder")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mv -f '"+_shellescape(_oldfilename.trim())+"' '"+_shellescape(_aNFName.trim())+"'\n"+"Exit");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mv '"+_shellescape(_oldfilename)+"' '"+_shellescape(_aNFName)+"'\n"+"Exit");
 };
// The runner is written again for this round, because the delete above removed it.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
return "";
}
/**
 * Changes the mode of one file as root: remount its directory read-write, then run chmod on the
 * original path with the octal string from the form, for example "755".
 */
public static String  _writepermissions(String _aFName,String _apermission,String _mountpoint) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sberr = null;
String _rcommand = "";
String _fcommand = "";
// The last character is dropped whenever the path is longer than one character.
if (_mountpoint.length()>1) { 
_mountpoint = _mountpoint.substring((int) (0),(int) (_mountpoint.length()-1));};
_sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sberr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbout.Initialize();
_sberr.Initialize();
_rcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
_fcommand = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e379) {
			processBA.setLastException(e379);
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mount -o rw,remount /"+"\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","mount -o rw,remount '"+_shellescape(_mountpoint).trim()+"'\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
} 
       catch (Exception e393) {
			processBA.setLastException(e393);
};
// The mode and the path are each escaped and single-quoted; the mode is the three digits from
// txtPermissions.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command","chmod '"+_shellescape(_apermission).trim()+"' '"+_shellescape(_aFName).trim()+"'\n"+"Exit");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_fcommand);
_ph.Shell("sh",new String[]{_rcommand},_sbout.getObject(),_sberr.getObject());
return "";
}
}
