/*
 * RippleViewWrapper is checked both as a new parent around a view and as the thing that draws a
 * ripple on touch. The helpers wrap a view, send a touch down, and draw after idling the main
 * looper for a given time. Pixels in the drawn bitmaps show where the ripple is and how long it
 * lasts, before and after Ripple and Zoom change its colour, origin, duration and scaling.
 */
package org.daltaza.libraries;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.object.RippleViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RippleViewWrapperTest {
	/**
	 * Counts the touches that reach the listener sub; reset before each touch check.
	 */
	static int touches;

	/**
	 * Returning true means the touch was handled, yet the assertions below still find the ripple
	 * drawn.
	 */
	public static boolean _ripple_ontouch(Object view, int action, float x, float y, Object event) {
		touches++;
		return true;
	}

	static RippleViewWrapper around(BA ba, View view, int color, int durationMs, boolean centered) {
		RippleViewWrapper ripple = new RippleViewWrapper();
		// The bare view goes into a ConcreteViewWrapper for Initialize, followed by the colour,
		// the duration in ms, and whether the ripple starts from the centre.
		ripple.Initialize(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view), color, durationMs, centered);
		return ripple;
	}

	static Bitmap drawAfter(View view, int millis) {
		// Idling the main looper advances the ripple by millis. Each call adds to the time already
		// passed, so a call of 100 followed by one of 150 ends at 250 ms. The view is then
		// measured and laid out at exactly 100x100 and drawn into a transparent bitmap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 100, 100);
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void touchDown(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; meta state is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void wrapsAViewWithOrWithoutAParent() {
		BA ba = LibrariesExample.host(RippleViewWrapperTest.class);
		LabelWrapper loose = new LabelWrapper();
		loose.Initialize(ba, "loose");
		// The label has no parent, so the ripple becomes its parent and the label is set to fill
		// it.
		RippleViewWrapper ripple = around(ba, loose.getObject(), Color.BLUE, 200, false);
		assertSame(ripple.getObject(), loose.getObject().getParent());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, loose.getObject().getLayoutParams().width);
		assertSame(loose.getObject(), ripple.getView().getObject());
		try {
			// A second Initialize on the same wrapper throws with the message "Already
			// initialized".
			ripple.Initialize(ba, ripple.getView(), Color.BLUE, 200, false);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Already initialized", e.getMessage());
		}

		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "panel");
		LabelWrapper first = new LabelWrapper(), placed = new LabelWrapper();
		first.Initialize(ba, "first");
		placed.Initialize(ba, "placed");
		panel.AddView(first.getObject(), 0, 0, 10, 10);
		// Another child comes first, so placed is not child 0. The ripple takes placed's slot and
		// its left 10, top 20, width 100 and height 40.
		panel.AddView(placed.getObject(), 10, 20, 100, 40);
		RippleViewWrapper inPanel = around(ba, placed.getObject(), Color.BLUE, 200, false);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) inPanel.getObject().getLayoutParams();
		assertSame(panel.getObject(), inPanel.getObject().getParent());
		assertEquals("10 20 100 40", lp.left + " " + lp.top + " " + lp.width + " " + lp.height);
		// The wrapper reports the height from the layout params, which is now MATCH_PARENT (−1)
		// rather than pixels.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, placed.getHeight());
		assertSame(inPanel.getObject(), placed.getObject().getParent());
	}

	@Test
	public void touchDrawsTheRippleForItsDuration() {
		BA ba = LibrariesExample.host(RippleViewWrapperTest.class);
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "label");
		RippleViewWrapper ripple = around(ba, label.getObject(), Color.BLUE, 200, false);
		// as the edit screen does: a listener that consumes the touches
		Reflection listener = new Reflection();
		listener.Target = ripple.getObject();
		listener.SetOnTouchListener(ba, "ripple_OnTouch");
		touches = 0;
		touchDown(ripple.getObject(), 10, 10);
		assertEquals(1, touches);
		// Halfway through the 200 ms, the ripple around the touch at (10,10) covers that point but
		// not the far corner (95,95).
		Bitmap half = drawAfter(ripple.getObject(), 100);
		assertEquals(Color.BLUE, half.getPixel(10, 10));
		assertEquals(0, half.getPixel(95, 95));
		// At 250 ms in total, past the 200 ms duration, the ripple is gone and the pixel is
		// transparent again.
		assertEquals(0, drawAfter(ripple.getObject(), 150).getPixel(10, 10));

		// Ripple and Zoom change the next one: green, from the centre, zooming
		ripple.Ripple(true, Color.GREEN, 400, true, 0);
		ripple.Zoom(100, 1.2f);
		touchDown(ripple.getObject(), 5, 5);
		// With Zoom set, the touch also puts a ScaleAnimation on the ripple view.
		assertTrue(ripple.getObject().getAnimation() instanceof ScaleAnimation);
		Bitmap centred = drawAfter(ripple.getObject(), 100);
		// The touch is at (5,5), but the centred ripple grows from (50,50). After 100 of its 400
		// ms it covers the centre but not the touched corner.
		assertEquals(Color.GREEN, centred.getPixel(50, 50));
		assertNotEquals(Color.GREEN, centred.getPixel(5, 5));
	}
}
