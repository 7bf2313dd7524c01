/*
 * ViewExtender is checked as an event bridge. A label gets every listener with an event name, the
 * view is driven through attach, layout, touch, hover, long click, click, focus and detach, and
 * the subs here record what is raised, in order. A name with no subs must raise nothing. A second
 * test checks that the extender's members read and change the wrapped view, and that its static
 * measuring helpers return what Android's View rules give.
 */
package org.daltaza.libraries;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.valvavel.viewextender.ViewExtender;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewExtenderTest {
	/**
	 * Each sub appends one entry, so the list shows both which events were raised and their order.
	 */
	static final ArrayList<String> events = new ArrayList<String>();

	/**
	 * Sub names are the lowercased extender name "Btn" plus the event; the extra arguments are
	 * recorded as given.
	 */
	public static void _btn_touch(Object view, int action) { events.add("touch " + action); }
	public static void _btn_longclick(Object view) { events.add("longclick"); }
	public static void _btn_hovered(Object view, int action) { events.add("hovered " + action); }
	public static void _btn_click(Object view) { events.add("click"); }
	public static void _btn_focuschanged(Object view, boolean hasFocus) { events.add("focuschanged " + hasFocus); }
	public static void _btn_viewattachedtowindow(Object view) { events.add("attached"); }
	public static void _btn_viewdetachedfromwindow(Object view) { events.add("detached"); }
	/**
	 * The new bounds come first, followed by the old ones.
	 */
	public static void _btn_layoutchanged(Object view, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
		events.add("layoutchanged " + l + " " + t + " " + r + " " + b + " " + ol + " " + ot + " " + or + " " + ob);
	}

	static MotionEvent event(int action) {
		long now = SystemClock.uptimeMillis();
		// Both times are now, at (5,5), with meta state 0.
		return MotionEvent.obtain(now, now, action, 5, 5, 0);
	}

	/** A label that the extender named name listens to, every listener added. */
	static View extended(BA ba, String name) {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "label");
		// Making the label focusable in touch mode lets requestFocus succeed, so the focus events
		// fire.
		label.getObject().setFocusable(true);
		label.getObject().setFocusableInTouchMode(true);
		ViewExtender extender = new ViewExtender();
		extender.Initialize(ba, name, label.getObject());
		extender.AddOnAttachStateChangeListener();
		extender.AddOnLayoutChangeListener();
		// Each setter takes null here, and the extender still raises the event to the name's sub.
		extender.setOnTouchListener(null);
		extender.setOnLongClickListener(null);
		extender.setOnHoverListener(null);
		extender.setOnClickListener(null);
		extender.setOnFocusChangeListener(null);
		return label.getObject();
	}

	/** Each event the view gets, in turn: attach, layout, touch, hover, long click, click, focus, detach. */
	static void exercise(BA ba, View view) {
		// Adding the view to ba.vg attaches it to the window, which raises the attached event
		// first.
		ba.vg.addView(view);
		// The view was never laid out before, so the old bounds reported are all 0.
		view.layout(10, 20, 110, 70);
		// ACTION_DOWN is 0 and ACTION_HOVER_ENTER is 9; these are the numbers the expected string
		// shows.
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
		view.dispatchGenericMotionEvent(event(MotionEvent.ACTION_HOVER_ENTER));
		view.performLongClick();
		view.performClick();
		view.requestFocus();
		// Removing the focused view first raises focuschanged false, then detached.
		ba.vg.removeView(view);
	}

	@Test
	public void raisesEachEventToItsSub() {
		BA ba = LibrariesExample.host(ViewExtenderTest.class);
		events.clear();
		exercise(ba, extended(ba, "Btn"));
		assertEquals("[attached, layoutchanged 10 20 110 70 0 0 0 0, touch 0, hovered 9, longclick, click, focuschanged true, focuschanged false, detached]", events.toString());

		// no sub for that name: nothing is raised
		events.clear();
		// No subs start with "other", so all the same listeners raise nothing.
		exercise(ba, extended(ba, "Other"));
		assertTrue(events.isEmpty());
	}

	@Test
	public void membersReachTheView() {
		BA ba = LibrariesExample.host(ViewExtenderTest.class);
		TextView view = new TextView(ba.activity);
		ViewExtender extender = new ViewExtender();
		extender.Initialize(ba, "Btn", view);
		extender.setAlpha(0.5f);
		assertEquals(0.5f, extender.getAlpha(), 0);
		// Bounds of 10,20,110,70 give a width of 110 − 10 = 100 and a height of 70 − 20 = 50.
		extender.Layout(10, 20, 110, 70);
		assertEquals(100, extender.getWidth());
		assertEquals(50, extender.getHeight());
		extender.scrollTo(30, 0);
		// scrollTo sets (30,0), and scrollBy then adds (10,5), giving (40,5).
		extender.scrollBy(10, 5);
		assertEquals(40, extender.getScrollX());
		assertEquals(5, extender.getScrollY());
		extender.setTag("tagged");
		assertEquals("tagged", extender.getTag());
		assertTrue(ViewExtender.inflate(ba, android.R.layout.simple_list_item_1, null) instanceof TextView);
		// With an EXACTLY spec of 200, the result is the spec's size; the wanted 50 is ignored.
		assertEquals(200, extender.getDefaultSize(50, View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)));
		// The wanted 150 exceeds the AT_MOST limit of 100, so the size is capped at 100 and the
		// too-small state bit is set.
		assertEquals(100 | View.MEASURED_STATE_TOO_SMALL, ViewExtender.resolveSizeAndState(150, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST), 0));
		// The wrapped view was never added to a parent, so getParent is null.
		assertSame(null, extender.getParent());
	}
}
