/*
 * An Activity that runs its module's subs through a B4A BA and lists the entries of the external
 * storage folder. onCreate builds the process BA once per process, sets a BALayout as the content
 * view and posts WaitForLayout, which polls until the layout has a width and then calls
 * afterFirstLayout. afterFirstLayout makes the activity BA, runs the process globals once and the
 * globals each time, then raises activity_create and activity_resume. _activity_create builds a
 * Refresh panel over a list and fills it through _pnlrefresh_click, which runs ls -ldZ on each
 * entry. Tapping a row starts changefilecontext and sends it that row's record. All handlers share
 * the static mostCurrent, processBA, isFirst and afterFirstLayout.
 */
package org.daltaza.overlaymanager;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The app's start: lists the entries of the external storage folder with their SELinux context
 * and permission text, and opens changefilecontext on the one tapped. It follows the same
 * activity lifecycle as changefilecontext.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that an instance no longer in front does nothing.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on each onCreate, and set once WaitForLayout hands over, so the create step
	 * runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in the process; its value is
	 * passed to that sub as _firsttime. StartApp sets it back to true to start afresh.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' _process_globals only once.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout creates it. onResume uses this to skip the resume message
	 * before create has happened, and StartApp polls it.
	 */
	BA activityBA;
    ActivityWrapper _activity;
	/**
	 * Holds an instance that paused without finishing. The next onCreate that is not the first
	 * finishes it, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
public static int _bgcolor = 0;
public static int _cntcolor = 0;
public static anywheresoftware.b4a.phone.Phone _ph = null;
public Common __c = null;
/**
 * The three view wrappers are replaced by _globals on every create and initialized in
 * _activity_create, so they always belong to the current instance.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlrefresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrefresh = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvfiles = null;
public changefilecontext _changefilecontext = null;
public receiver _receiver = null;
/**
 * Polls every 5 ms until the root layout has a non-zero width, then pins the measured size and
 * runs the create step.
 */
private static class WaitForLayout implements Runnable {
	/**
	 * Runs on BA.handler: first 5 ms after onCreate, then again every 5 ms while the layout still
	 * has no width.
	 */
	public void run() {
		if (afterFirstLayout)
			return;
		// Null when the activity paused between the post and this run; the runnable then stops
		// without posting itself again.
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Copies the measured pixel size into the root layout's params before the create step
			// places any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the create step, so a later run of this runnable returns at
			// once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and loads this class's subs. Later
        // creations keep that BA and only finish a paused earlier instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.daltaza.overlaymanager", "org.daltaza.overlaymanager.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // The display density is stored on BALayout once, together with the process BA.
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Drops the shared weak reference to the old activity BA. The new one is set in
        // afterFirstLayout once the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Order matters here. The process globals set _bgcolor and _ph, and _globals makes the
	 * wrappers; _activity_create uses all of these. Raising create before either step would
	 * dereference null fields.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.daltaza.overlaymanager", "org.daltaza.overlaymanager.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst becomes activity_create's _firsttime argument. It is cleared right after, so
        // only the first create in a process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// onPause clears mostCurrent, so if the activity paused while activity_create ran, no
		// resume is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	public void addMenuItem(B4AMenuItem item) {
	}
    /**
     * Returns this module's class. _lvfiles_itemclick passes changefilecontext's getObject to
     * StartActivity in the same way.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the create step never ran, and then there is nothing to pause.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing() is passed as activity_pause's UserClosed argument.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an activity that is not finishing is remembered; the next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first create, activityBA is null and afterFirstLayout raises the resume
        // itself. Otherwise the resume is posted and runs after this callback returns.
        if (activityBA != null) {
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
			// Skips the resume if this activity paused or another instance came to the front
			// before the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs the process globals of every module once per process.
 */
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a module that throws is not run again. Checked
    // exceptions are rethrown wrapped in a RuntimeException.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
		        changefilecontext._process_globals();
		        receiver._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Creates table AllApps for the package receiver, then a Refresh panel above the list of the
 * external storage folder's entries, and fills the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
_sql1 = new anywheresoftware.b4a.sql.SQL();
// Opens AppPackages.db in the internal folder; the last argument creates the file if it is
// missing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AppPackages.db",anywheresoftware.b4a.keywords.Common.True);
// 13 columns in the order of receiver's INSERT
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS AllApps (Package INTEGER, PackageName TEXT, LabelSort TEXT, Label TEXT, LaunchIntent TEXT, Icon BLOB, BlackListed INTEGER, Favorite INTEGER, FavOrder INTEGER, alterIcon BLOB, Extra1 TEXT, Extra2 TEXT, Extra3 TEXT)");
// Only the table is needed here, so the database is closed right away.
_sql1.Close();
mostCurrent._activity.setColor(_bgcolor);
mostCurrent._pnlrefresh.Initialize(mostCurrent.activityBA,"pnlRefresh");
mostCurrent._pnlrefresh.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (140),(int) (202)));
// The panel spans the full width (100%x) and is 50 dip high at the top of the activity.
mostCurrent._activity.AddView(mostCurrent._pnlrefresh.getObject(),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblrefresh.Initialize(mostCurrent.activityBA,"lblRefresh");
mostCurrent._lblrefresh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblrefresh.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblrefresh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblrefresh.setTextSize((float) (18));
mostCurrent._lblrefresh.setText((Object)("Refresh"));
// The label is added after the panel is placed, so the panel's width and height read here are the
// ones AddView gave it.
mostCurrent._pnlrefresh.AddView(mostCurrent._lblrefresh.getObject(),(int) (0),(int) (0),mostCurrent._pnlrefresh.getWidth(),mostCurrent._pnlrefresh.getHeight());
mostCurrent._lvfiles.Initialize(mostCurrent.activityBA,"lvFiles");
// The list starts 50 dip down and is 100%y minus 50 dip high. For example, on an 800 px tall
// screen at density 2 that is 800 − 100 = 700 px.
mostCurrent._activity.AddView(mostCurrent._lvfiles.getObject(),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// The list is filled at once by the same sub that a click on the pnlRefresh panel runs.
_pnlrefresh_click();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * New, uninitialized wrappers for each create; _activity_create initializes them on the new
 * activity.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlrefresh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblrefresh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvfiles = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
/**
 * Opens the edit screen and hands it the tapped entry's record.
 */
public static String  _lvfiles_itemclick(int _position,Object _value) throws Exception{
// The activity is started first. CallSubDelayed2 then delivers the record to SetTextStrings once
// changefilecontext is running.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._changefilecontext.getObject()));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._changefilecontext.getObject()),"SetTextStrings",_value);
return "";
}
/**
 * Lists the entries of the external storage folder: the name over the context and rwx text, both
 * read from ls -ldZ (field 5 is the context, field 1 less its type letter the rwx text). The row's
 * value is the record that changefilecontext's SetTextStrings reads: type, name, context, rwx text
 * and folder with a trailing "/", joined by "-CRLF_".
 */
public static String  _pnlrefresh_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sberr = null;
String[] _fields = null;
String _name = "";
String _type = "";
String _context = "";
String _rwx = "";
int _i = 0;
// Clearing first makes each refresh replace the rows instead of adding to them.
mostCurrent._lvfiles.Clear();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
{
final int step1 = 1;
// For an empty folder the size is 0, so the limit is −1 and the loop body never runs.
final int limit1 = (int) (_files.getSize()-1);
// step1 is fixed at 1, so only the first condition can end the loop: indices run 0 to size−1.
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((_i)  + step1) ) {
_name = BA.ObjectToString(_files.Get(_i));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_name)) { 
// The trailing space stays part of the type and so appears in the record.
_type = "Folder ";
 }else {
_type = "File ";
 };
// Fresh builders for each entry, so one entry's ls output never mixes with the next.
_sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sberr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbout.Initialize();
_sberr.Initialize();
// -d lists the entry itself even for a folder, and -Z adds the SELinux context to the line.
_ph.Shell("ls",new String[]{"-ldZ",anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_name)},_sbout.getObject(),_sberr.getObject());
// Trimming first keeps the split from giving an empty first field. With whitespace-separated
// fields, index 0 is the mode, for example "-rw-rw----", and index 4 is the context.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split("\\s+",_sbout.ToString().trim());
_context = _fields[(int) (4)];
// Drops the type letter: "-rw-rw----" becomes "rw-rw----".
_rwx = _fields[(int) (0)].substring((int) (1));
// Row text is the name, then the context and rwx text with two spaces between them. The value for
// a file notes.txt reads "File -CRLF_notes.txt-CRLF_<context>-CRLF_rw-rw-----CRLF_<folder>/".
mostCurrent._lvfiles.AddTwoLines2(_name,_context+"  "+_rwx,(Object)(_type+"-CRLF_"+_name+"-CRLF_"+_context+"-CRLF_"+_rwx+"-CRLF_"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"));
 }
};
return "";
}
public static String  _process_globals() throws Exception{
// _activity_create paints the activity with _bgcolor.
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_cntcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// _pnlrefresh_click runs ls through this Phone's Shell.
_ph = new anywheresoftware.b4a.phone.Phone();
return "";
}
}
