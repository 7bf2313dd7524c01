// The start: launches the app's launcher activity `main` in Robolectric as Android does, prints the
// texts that its screen shows and saves the screen as target/main.png.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package org.daltaza.overlaymanager;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/** Starts main afresh in this process and runs the main looper until its Activity_Create has run. */
	public static ActivityController<main> launchMain() {
		// main keeps isFirst and processBA in statics. An earlier launch in the same JVM would
		// leave isFirst false and skip building processBA.
		main.isFirst = true;
		main.processBA = null;
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// activityBA is set only in afterFirstLayout, which WaitForLayout posts in 5 ms steps.
		// This waits at most 100 × 10 ms of looper time, then returns the controller whether or
		// not it ran.
		for (int i = 0; i < 100 && controller.get().activityBA == null; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		return controller;
	}

	/** The texts of the visible text views below root, in screen order. */
	public static StringBuilder texts(View root, StringBuilder out) {
		// An invisible view hides its whole subtree, so the children are not visited.
		if (root.getVisibility() != View.VISIBLE)
			return out;
		if (root instanceof TextView)
			out.append(((TextView) root).getText()).append('\n');
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				texts(((ViewGroup) root).getChildAt(i), out);
		return out;
	}

	public static void saveScreen(View root, String path) throws Exception {
		// root must already be laid out, since createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void start() throws Exception {
		// what the device's storage holds
		File storage = Environment.getExternalStorageDirectory();
		// The files exist before launch because activity_create lists the folder at once. They
		// give both File and Folder rows.
		new File(storage, "notes.txt").createNewFile();
		new File(storage, "overlay.apk").createNewFile();
		new File(storage, "Download").mkdirs();
		main screen = launchMain().get();
		View root = screen.getWindow().getDecorView();
		System.out.print("main shows:\n" + texts(root, new StringBuilder()));
		saveScreen(root, "target/main.png");
		System.out.println("screen saved as target/main.png");
	}
}
