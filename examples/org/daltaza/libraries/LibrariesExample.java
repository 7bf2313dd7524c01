// The libraries' example: one module that uses SVG, RippleView, ViewExtender and the four layout
// wrappers as an app would, run in Robolectric, printing what it got.
// Run: mvn -q test -Dtest=LibrariesExample -Dsurefire.failIfNoSpecifiedTests=false
package org.daltaza.libraries;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.svg.SVGWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.RippleViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.valvavel.viewextender.FrameLayoutWrapper;
import com.valvavel.viewextender.GridViewWrapper;
import com.valvavel.viewextender.LinearLayoutWrapper;
import com.valvavel.viewextender.RelativeLayoutWrapper;
import com.valvavel.viewextender.ViewExtender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric, so a simulated Android with real view classes, a main looper and bitmaps
 * is available to every method here.
 */
@RunWith(RobolectricTestRunner.class)
public class LibrariesExample {
	/** The host's part: an activity whose content is a BALayout, and a resumed BA for the module's subs. */
	public static BA host(Class<?> module) {
		// setup() takes the activity through create, start and resume, so it is in front before
		// the layout becomes its content view.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout layout = new BALayout(activity);
		activity.setContentView(layout);
		BA ba = new BA(activity, layout, null, "org.daltaza.libraries", module.getName());
		// Loading the module's subs lets the BA find the static methods here, such as _btn_click
		// and _frame_click, by event name.
		ba.loadHtSubs(module);
		// Marks the activity as running, the state main sets before it raises activity_resume,
		// before any event is raised through this BA.
		ba.setActivityPaused(false);
		return ba;
	}

	/**
	 * Reached through the ViewExtender that is initialized with the name "Btn" below, when
	 * PerformClick runs.
	 */
	public static String _btn_click(Object view) {
		System.out.println("event btn_click");
		return "";
	}

	/**
	 * Reached through frame.performClick(), because the FrameLayoutWrapper is initialized with the
	 * event name "frame".
	 */
	public static String _frame_click() {
		System.out.println("event frame_click");
		return "";
	}

	@Test
	public void run() {
		BA ba = host(LibrariesExample.class);
		ActivityWrapper activity = new ActivityWrapper(ba, "activity");

		SVGWrapper svg = new SVGWrapper();
		// A 40x20 SVG filled with one red rectangle. Drawn into the 80x40 bitmap below, it is
		// scaled by 2, so the centre pixel (40,20) lies inside the rectangle.
		svg.Initialize3("<svg xmlns='http://www.w3.org/2000/svg' width='40' height='20'><rect width='40' height='20' fill='#ff0000'/></svg>");
		Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
		CanvasWrapper canvas = new CanvasWrapper();
		canvas.Initialize2(bitmap);
		CanvasWrapper.RectWrapper dest = new CanvasWrapper.RectWrapper();
		dest.Initialize(0, 0, 80, 40);
		svg.DrawPicture(canvas, dest.getObject());
		System.out.printf("SVG %dx%d drawn into 80x40: pixel at 40,20 is #%08X%n", svg.getWidth(), svg.getHeight(), bitmap.getPixel(40, 20));

		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "lbl");
		label.setText("Tap me");
		// The label is given a parent first, so the RippleView below takes its place in ba.vg,
		// which the print further down checks.
		activity.AddView(label.getObject(), 10, 10, 200, 60);
		RippleViewWrapper ripple = new RippleViewWrapper();
		// ConvertToWrapper puts the bare label into a ConcreteViewWrapper because Initialize takes
		// a view wrapper. The arguments that follow are the ripple colour, a duration of 250 ms,
		// and false for a ripple that is not centred.
		ripple.Initialize(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label.getObject()), Common.Colors.DarkGray, 250, false);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (20,20) starts a ripple. The looper is never idled here, so the
		// ripple is never drawn.
		ripple.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
		System.out.println("RippleView took the label's place: " + (ripple.getObject().getParent() == ba.vg) + ", wraps it: " + (ripple.getView().getObject() == label.getObject()));

		ViewExtender extender = new ViewExtender();
		extender.Initialize(ba, "Btn", label.getObject());
		// Even with a null argument, the extender raises Btn_Click, which is how PerformClick on
		// the next line reaches _btn_click.
		extender.setOnClickListener(null);
		extender.PerformClick();

		FrameLayoutWrapper frame = new FrameLayoutWrapper();
		frame.Initialize(ba, "frame");
		GridViewWrapper grid = new GridViewWrapper();
		grid.Initialize(ba, "grid");
		LinearLayoutWrapper linear = new LinearLayoutWrapper();
		linear.Initialize(ba, "linear");
		RelativeLayoutWrapper relative = new RelativeLayoutWrapper();
		relative.Initialize(ba, "relative");
		// These four views are added after the ripple, so the ripple is child 0 and these are
		// children 1 to 4, in the order they are added.
		activity.AddView(frame.getObject(), 0, 80, 100, 50);
		activity.AddView(grid.getObject(), 100, 80, 100, 50);
		activity.AddView(linear.getObject(), 0, 130, 100, 50);
		activity.AddView(relative.getObject(), 100, 130, 100, 50);
		frame.getObject().performClick();
		// Child 0 is the ripple holding the label, so the count is 5. Indices 1 to 4 name
		// FrameLayout, GridView, LinearLayout and RelativeLayout.
		System.out.println("activity holds " + ba.vg.getChildCount() + " views: " + ba.vg.getChildAt(1).getClass().getSimpleName() + ", "
				+ ba.vg.getChildAt(2).getClass().getSimpleName() + ", " + ba.vg.getChildAt(3).getClass().getSimpleName() + ", " + ba.vg.getChildAt(4).getClass().getSimpleName());
	}
}
