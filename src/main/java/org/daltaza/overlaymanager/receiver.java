/*
 * Keeps an SQLite table of launchable apps, AllApps in AppPackages.db in the internal directory,
 * in step with package broadcasts. The nested broadcast receiver forwards each broadcast to this
 * service as an extra. onStart and onStartCommand both go to handleStart, which unwraps the intent
 * and raises service_start; that runs _cachepackagename, which then stops the service. On removal,
 * the row's blacklist, favorite and order values and its alternate icon are held in static fields
 * and the remaining rows are renumbered. On addition, those values are restored when the same
 * package name comes back.
 */
package org.daltaza.overlaymanager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class receiver extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	static receiver mostCurrent;
	/**
	 * Static, so it outlives a destroyed service; once built, onCreate reuses it and every event
	 * is raised through it.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return receiver.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Because of this check, main's process globals and the sub table are set up once per
        // process, even if the service is created again later.
        if (processBA == null) {
            processBA = new BA(this, null, null, "org.daltaza.overlaymanager", "org.daltaza.overlaymanager.receiver");
            try {
                // The main class is found by reflection from the package name; any failure is
                // rethrown unchecked, so onCreate fails.
                final Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                final Method m = c.getMethod("initializeProcessGlobals");
                m.invoke(null, new Object[] {});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for "service_start".
            processBA.loadHtSubs(this.getClass());
        	ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // Paired with setActivityPaused(true) in onDestroy.
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "org.daltaza.overlaymanager.receiver", processBA, _service);
			
		}
		BA.LogInfo("** Service (receiver) Create **");
		processBA.raiseEvent(null, "service_create");
    }
	@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
   @Override
   public int onStartCommand(final Intent intent, int flags, int startId) {
	   handleStart(intent);
       // Android does not recreate the service after it is killed unless a new start request
       // arrives.
       return android.app.Service.START_NOT_STICKY;
   }
   private void handleStart(Intent intent) {
   	  BA.LogInfo("** Service (receiver) Start **");
   	  // If no service_start sub was loaded, the start is only logged.
   	  Method startEvent = processBA.htSubs.get("service_start");
   	  if (startEvent != null) {
   		  // _service_start takes one parameter, so this branch runs; with a null intent the
   		  // wrapper is passed uninitialized.
   		  if (startEvent.getParameterTypes().length > 0) {
              anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
              if (intent != null) {
                   // the broadcast receiver wraps the original intent in this extra
                   if (intent.hasExtra("b4a_internal_intent")) {
                       iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                   }
                   else {
                       iw.setObject(intent);
                   }
               }
              processBA.raiseEvent(null, "service_start", iw);
          }
   		  else {
              processBA.raiseEvent(null, "service_start");
   			
   		  }
   	  }
   }
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound, only started.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (receiver) Destroy **");
		// Raised while processBA.service still refers to this service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public changefilecontext _changefilecontext = null;
public static long _waituntil = 0L;
/**
 * Holds a single removed package as "name/@/blacklisted/@/favorite/@/order/@/", so a second
 * removal before a reinstall overwrites the first.
 */
public static String _mkdeletedpackage = "";
/**
 * Decoded alterIcon of the last removed package; _process_globals gives it a fresh wrapper.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mkaltericon = null;
public static String  _cachepackagename(anywheresoftware.b4a.objects.IntentWrapper _valueintent) throws Exception{
anywheresoftware.b4a.sql.SQL _thesql1 = null;
anywheresoftware.b4a.sql.SQL _thesql2 = null;
int _lastpackageindex = 0;
int _count = 0;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.IntentWrapper _launchintent = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
String _label = "";
String _labelsort = "";
String _newpackage = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmd = null;
android.graphics.drawable.Drawable _icon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _bt = null;
String _rowlabelsort = "";
byte[] _altbt = null;
String[] _deletedparts = null;
String _packagefavorite = "";
String _packageorder = "";
String _packagename = "";
String _packageblacklisted = "";
int _blacklistflag = 0;
int _favoriteflag = 0;
int _favoriteorder = 0;
int _packid = 0;
String _str = "";
_thesql1 = new anywheresoftware.b4a.sql.SQL();
_thesql2 = new anywheresoftware.b4a.sql.SQL();
try {
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_newpackage = BA.ObjectToString(_valueintent.GetData());
// the intent data has the form "package:<name>"
_newpackage = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_newpackage)[(int) (1)];
// Changed packages fall into this empty branch and leave the table as it is.
if (_valueintent.getAction().contains("CHANGED")) { 
 };
if (_valueintent.getAction().contains("REMOVED")) { 
try {
_thesql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AppPackages.db",anywheresoftware.b4a.keywords.Common.False);
_thesql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AppPackages.db",anywheresoftware.b4a.keywords.Common.False);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_cursor1.setObject(_thesql1.ExecQuery2("Select * FROM AllApps WHERE PackageName= ?",new String[]{_newpackage}));
// If the package has no row, this throws and the catch skips the save; the delete below still
// runs.
_cursor1.setPosition((int) (0));
// keep the settings and icon of the removed package in case it is installed again
_mkdeletedpackage = "";
// For example, a row with BlackListed 0, Favorite 1 and FavOrder 3 for com.a gives
// "com.a/@/0/@/1/@/3/@/".
_mkdeletedpackage = _mkdeletedpackage+_newpackage+"/@/"+_cursor1.GetString("BlackListed")+"/@/"+_cursor1.GetString("Favorite")+"/@/"+_cursor1.GetString("FavOrder")+"/@/";
_bt = _cursor1.GetBlob("alterIcon");
// The stored blob is read through a stream and decoded into the static bitmap for use on
// reinstall.
_in.InitializeFromBytesArray(_bt,(int) (0),_bt.length);
_mkaltericon.Initialize2(_in.getObject());
_cursor1.Close();
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
_cursor1.Close();
 };
try {
// In this library TransactionSuccessful also ends the transaction, so each Begin/Successful pair
// is one commit.
_thesql1.BeginTransaction();
_thesql1.ExecNonQuery2("DELETE FROM AllApps WHERE PackageName= ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_newpackage}));
_thesql1.TransactionSuccessful();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2.setObject(_thesql1.ExecQuery("SELECT * FROM AllApps"));
// renumber the remaining rows
{
final int step56 = 1;
// An empty table gives a limit of -1, so the loop body never runs.
final int limit56 = (int) (_cursor2.getRowCount()-1);
for (_count = (int) (0) ; (step56 > 0 && _count <= limit56) || (step56 < 0 && _count >= limit56); _count = ((int)(0 + _count + step56))) {
_cursor2.setPosition(_count);
_rowlabelsort = _cursor2.GetString("LabelSort");
_thesql2.BeginTransaction();
// This update runs on the second connection while the cursor is open on the first. Each iteration
// commits its own transaction on _thesql2.
_thesql2.ExecNonQuery2("UPDATE AllApps SET Package = ? WHERE LabelSort = ? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_count),(Object)(_rowlabelsort)}));
_thesql2.TransactionSuccessful();
 }
};
_cursor2.Close();
_thesql1.Close();
_thesql2.Close();
 } 
       catch (Exception e95) {
			processBA.setLastException(e95);
_cursor2.Close();
_thesql1.Close();
_thesql2.Close();
 };
 };
// Every installed package is scanned for one whose launch intent names the new package.
if (_valueintent.getAction().contains("ADDED")) { 
_thesql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AppPackages.db",anywheresoftware.b4a.keywords.Common.False);
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
try {
// Java's split drops trailing empty pieces, so the example string yields four parts; an empty
// saved string yields one part and index 1 throws, which clears all four fields.
_deletedparts = anywheresoftware.b4a.keywords.Common.Regex.Split("/@/",_mkdeletedpackage);
_packagename = _deletedparts[(int) (0)];
_packageblacklisted = _deletedparts[(int) (1)];
_packagefavorite = _deletedparts[(int) (2)];
_packageorder = _deletedparts[(int) (3)];
 } 
       catch (Exception e124) {
			processBA.setLastException(e124);
_packageorder = "";
_packagefavorite = "";
_packageblacklisted = "";
_packagename = "";
 };
_l = _pm.GetInstalledPackages();
_lastpackageindex = (int) (_l.getSize()-1);
{
final int step164 = 1;
final int limit164 = _lastpackageindex;
for (_count = (int) (0) ; (step164 > 0 && _count <= limit164) || (step164 < 0 && _count >= limit164); _count = ((int)(0 + _count + step164))) {
 try {
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_thesql1.BeginTransaction();
_cursor1.setObject(_thesql1.ExecQuery("SELECT * FROM AllApps"));
// The new row takes the row count plus one, for example 6 when five rows exist.
_packid = (int) (_cursor1.getRowCount()+1);
_cursor1.Close();
_thesql1.TransactionSuccessful();
_launchintent = _pm.GetApplicationIntent(BA.ObjectToString(_l.Get(_count)));
// Packages with no launch intent are skipped.
if (_launchintent.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_str = BA.ObjectToString(_launchintent);
// package name taken from the intent's text between "pkg=" and "cmp="
_str = _str.substring((int) (_str.indexOf("pkg=")+4),(int) (_str.indexOf("cmp=")-1));
if (_newpackage.equals(_str)) { 
// This one package name is never inserted.
if ((_str).equals("syko.path.filemanager")) { 
 } else {
_label = _pm.GetApplicationLabel(BA.ObjectToString(_l.Get(_count)));
_labelsort = _label.toUpperCase();
_bmd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_blacklistflag = 0;
_favoriteflag = 0;
_favoriteorder = 0;
// The byte buffer starts at size 1 and grows as the PNG is written.
_out.InitializeToBytesArray((int) (1));
_icon = _pm.GetApplicationIcon(BA.ObjectToString(_l.Get(_count)));
// An icon that is not a bitmap, such as an adaptive icon, is drawn into a bitmap of its own size.
if (_icon instanceof android.graphics.drawable.BitmapDrawable) { 
_bmd.setObject((android.graphics.drawable.BitmapDrawable)(_icon));
_bmp.setObject(_bmd.getBitmap());
 }else {
_bmp.setObject(android.graphics.Bitmap.createBitmap(Math.max(1,_icon.getIntrinsicWidth()),Math.max(1,_icon.getIntrinsicHeight()),android.graphics.Bitmap.Config.ARGB_8888));
_icon.setBounds(0,0,_bmp.getObject().getWidth(),_bmp.getObject().getHeight());
_icon.draw(new android.graphics.Canvas(_bmp.getObject()));
 };
// PNG is lossless, so the quality argument of 100 has no effect on the output.
_bmp.WriteToStream(_out.getObject(),(int) (100),android.graphics.Bitmap.CompressFormat.PNG);
_bt = _out.ToBytesArray();
// The alterIcon column gets the bytes of "1" unless a saved icon is restored below.
_altbt = "1".getBytes("UTF8");
// a reinstalled package gets back its saved settings and icon
if (_newpackage.equals(_packagename)) { 
if ((_mkdeletedpackage).equals("")) { 
 } else {
// Parsing as a double and truncating accepts both "1" and "1.0".
_blacklistflag = (int)(Double.parseDouble(_packageblacklisted));
_favoriteflag = (int)(Double.parseDouble(_packagefavorite));
_favoriteorder = (int)(Double.parseDouble(_packageorder));
try {
// A fresh buffer is needed because _out already holds the package icon's bytes in _bt.
_out.InitializeToBytesArray((int) (1));
_mkaltericon.WriteToStream(_out.getObject(),(int) (100),android.graphics.Bitmap.CompressFormat.PNG);
_altbt = _out.ToBytesArray();
 } 
       catch (Exception e212) {
			processBA.setLastException(e212);
 };
 };
// Cleared after a match so saved settings are applied to one reinstall at most.
_mkdeletedpackage = "";
_mkaltericon.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_blacklistflag = 0;
_favoriteflag = 0;
_favoriteorder = 0;
 };
_thesql1.BeginTransaction();
// Thirteen values in column order: id, package name, upper-case label, label, launch intent, icon
// PNG, blacklist, favorite, favorite order, alternate icon and three empty strings.
_thesql1.ExecNonQuery2("INSERT INTO AllApps VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_packid),(Object)(_newpackage),(Object)(_labelsort),(Object)(_label),(Object)(_launchintent.getObject()),(Object)(_bt),(Object)(_blacklistflag),(Object)(_favoriteflag),(Object)(_favoriteorder),(Object)(_altbt),(Object)(""),(Object)(""),(Object)("")}));
// the package has been found, end the loop
_count = (int) (_l.getSize()-1);
_thesql1.TransactionSuccessful();
 };
 };
 };
 } 
       catch (Exception e250) {
			processBA.setLastException(e250);
// If a failure happens after _cursor1 was closed, closing it again here can throw out of this
// catch. The connection stays open for the next package.
_cursor1.Close();
 };
 }
};
// Closed once after the whole scan, not per package.
_thesql1.Close();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// All work finishes within the start call, so the service stops itself, and the next broadcast
// creates it again.
anywheresoftware.b4a.keywords.Common.StopService(processBA,receiver.class);
return "";
}
/**
 * Resets the shared statics and gives _mkaltericon a fresh wrapper, so the removal branch has an
 * object to initialize.
 */
public static String  _process_globals() throws Exception{
_waituntil = 0L;
_mkdeletedpackage = "";
_mkaltericon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Reached from handleStart with the unwrapped broadcast intent.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_cachepackagename(_startingintent);
return "";
}
public static String  _wait(int _millisec) throws Exception{
// A busy wait that keeps pumping messages with DoEvents until the target time. _waituntil is a
// shared static, so nested calls overwrite each other's deadline.
_waituntil = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millisec;
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_waituntil) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}

public static class receiver_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is passed as the "b4a_internal_intent" extra; with a null intent the
        // service still starts, without that extra.
        android.content.Intent in = new android.content.Intent(context, receiver.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        context.startService(in);
    }

}
}
