// Stand-in for the Reflection library: calls methods of its Target by name, and raises a
// module's sub as a view's touch listener.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** The activity of the module whose BA is given (a process BA gives its current activity). */
	public Object GetActivity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return activityBA == null ? null : activityBA.activity;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls a one-argument method; the argument is given as text with its type name. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// Only int is converted here, unlike the Reflection library, which also converts the other
		// primitive type names.
		if (type.equals("java.lang.int"))
			return Target.getClass().getMethod(method, int.class).invoke(Target, Integer.parseInt(arg));
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
	}

	/** Raises sub(view, action, x, y, event) for each touch on Target; its result consumes the touch. */
	public void SetOnTouchListener(final BA ba, String sub) {
		final String name = sub.toLowerCase(BA.cul);
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				Object result = ba.raiseEvent(view, name, view, event.getAction(), event.getX(), event.getY(), event);
				return Boolean.TRUE.equals(result);
			}
		});
	}
}
