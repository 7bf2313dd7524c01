/*
 * Each of the four ViewExtender layout wrappers is initialized on a hosted BA, then checked in
 * turn. The test confirms the exact native class and the BA's activity as context, adds it to
 * either the activity or a panel, and clicks it. Only wrappers whose event name has a matching sub
 * in this class end up with a click listener that records into clicks.
 */
package org.daltaza.libraries;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.valvavel.viewextender.FrameLayoutWrapper;
import com.valvavel.viewextender.GridViewWrapper;
import com.valvavel.viewextender.LinearLayoutWrapper;
import com.valvavel.viewextender.RelativeLayoutWrapper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutWrappersTest {
	/**
	 * Static because the subs are static methods found by name. It is cleared before the loop, so
	 * it holds only this test's clicks.
	 */
	static final ArrayList<String> clicks = new ArrayList<String>();

	/**
	 * There is no _grid_click, so clicking the grid records nothing.
	 */
	public static void _frame_click() { clicks.add("frame"); }
	public static void _linear_click() { clicks.add("linear"); }
	public static void _relative_click() { clicks.add("relative"); }

	@Test
	public void createKeepAndAddTheNativeLayouts() {
		BA ba = LibrariesExample.host(LayoutWrappersTest.class);
		ActivityWrapper activity = new ActivityWrapper(ba, "activity");
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "panel");
		activity.AddView(panel.getObject(), 0, 0, 300, 300);
		FrameLayoutWrapper frame = new FrameLayoutWrapper();
		frame.Initialize(ba, "frame");
		LinearLayoutWrapper linear = new LinearLayoutWrapper();
		linear.Initialize(ba, "linear");
		RelativeLayoutWrapper relative = new RelativeLayoutWrapper();
		relative.Initialize(ba, "relative");
		GridViewWrapper grid = new GridViewWrapper();
		grid.Initialize(ba, "grid");
		ViewWrapper<?>[] wrappers = {frame, linear, relative, grid};
		Class<?>[] kinds = {FrameLayout.class, LinearLayout.class, RelativeLayout.class, GridView.class};
		clicks.clear();
		// Even indices (frame, relative) go into the activity and odd ones (linear, grid) into the
		// panel, at x = 0, 10, 20 and 30.
		for (int i = 0; i < 4; i++) {
			View view = wrappers[i].getObject();
			assertEquals(kinds[i], view.getClass());
			assertSame(ba.activity, view.getContext());
			(i % 2 == 0 ? activity : panel).AddView(view, 10 * i, 0, 50, 50);
			assertSame(i % 2 == 0 ? ba.vg : panel.getObject(), view.getParent());
			view.performClick();
		}
		// All four views were clicked, but only the three names that have subs were recorded, in
		// click order.
		assertEquals("[frame, linear, relative]", clicks.toString());
		// no grid_click sub: the grid gets no click listener
		assertFalse(grid.getObject().hasOnClickListeners());
		// The frame has a listener only because _frame_click exists, which is the opposite case to
		// the grid above.
		assertTrue(frame.getObject().hasOnClickListeners());
	}
}
