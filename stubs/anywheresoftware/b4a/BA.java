// Stand-in for the module runtime's BA (outside code that can't be had): it holds a module's
// context and layout, maps the module's subs by name and raises events to them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	@Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject { }

	/** State shared by a module's process BA and its activity BAs. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused = true;
	}

	public static Context applicationContext;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** Subs handed to CallSubDelayed whose module is not created and resumed yet, by module class. */
	private static final HashMap<String, ArrayList<Object[]>> delayedSubs = new HashMap<String, ArrayList<Object[]>>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	public HashMap<String, Method> htSubs;
	public Service service;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
		if (handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
	}

	/** Maps every static sub "_name" of the module by its lower-case name without the "_". */
	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<String, Method>();
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		if (processBA != null)
			return processBA.subExists(sub);
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub if it exists and returns its result; dropped while paused unless allowed. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
		if (!value) {
			ArrayList<Object[]> waiting = delayedSubs.remove(className);
			if (waiting != null)
				for (Object[] call : waiting)
					postSub(this, (String) call[0], (Object[]) call[1]);
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	/** Runs the sub of the module (its class) once that module is created and resumed. */
	public static void callSubDelayed(Class<?> module, String sub, Object... params) {
		BA target = null;
		try {
			target = (BA) module.getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (target != null && !target.isActivityPaused()) {
			postSub(target, sub, params);
			return;
		}
		ArrayList<Object[]> waiting = delayedSubs.get(module.getName());
		if (waiting == null)
			delayedSubs.put(module.getName(), waiting = new ArrayList<Object[]>());
		waiting.add(new Object[] {sub, params});
	}

	private static void postSub(final BA target, final String sub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				target.raiseEvent2(null, true, sub, true, params);
			}
		});
	}

	/** Logs an exception that a sub caught. */
	public void setLastException(Exception e) {
		Log.w("B4A", e);
	}

	/**
	 * Empty in this stub; B4A's own BA passes the activity result on to the handler that waits for
	 * it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	/**
	 * Always false in this stub; B4A's own check is true when the app runs in its debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** A wrapper gives its wrapped object's own text. */
	public static String ObjectToString(Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
		return String.valueOf(o);
	}

	public static String NumberToString(double value) {
		return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
	}

	/** Index of the first value equal to test, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}
}
