// Stand-in for the module runtime's keywords (Common): the constants, units, dialogs and module
// calls that the modules use.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Carries only a few of B4A's keywords, and several of them accept fewer kinds of argument than
 * B4A's versions do.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Fixed at 1 here, whereas in B4A Density holds the device's display scale.
	 */
	public static float Density = 1;
	public static final File File = new File();

	public static class Colors {
		public static final int Transparent = Color.TRANSPARENT, White = Color.WHITE, Black = Color.BLACK,
				DarkGray = Color.DKGRAY, LightGray = Color.LTGRAY;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}

		public static int RGB(int red, int green, int blue) {
			return Color.rgb(red, green, blue);
		}
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT,
				DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT,
				CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	/**
	 * Only POSITIVE exists here; B4A's DialogResponse also defines CANCEL and NEGATIVE.
	 */
	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(items)));
		return list;
	}

	/** Shows a modal message box; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (icon != null)
			builder.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showModal(builder, positive, cancel, negative);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Runs the messages already waiting on the main thread. */
	public static void DoEvents() {
		final boolean[] reached = {false};
		BA.handler.post(new Runnable() {
			public void run() {
				reached[0] = true;
			}
		});
		Msgbox.runMessagesUntil(reached);
	}

	/**
	 * Accepts only a Class here; B4A's StartActivity also takes an Intent, which this cast would
	 * reject with a ClassCastException.
	 */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		if (!(ba.context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	/** Runs the sub of the module once that module is created and resumed. */
	public static void CallSubDelayed(BA ba, Object module, String sub) {
		BA.callSubDelayed((Class<?>) module, sub);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object argument) {
		BA.callSubDelayed((Class<?>) module, sub, argument);
	}
}
