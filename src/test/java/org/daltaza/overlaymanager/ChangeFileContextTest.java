/*
 * Robolectric tests of the screen that edits one storage entry's name, context and permission
 * bits, reached the way a user reaches it. Before each test a.txt (600) and a folder dir (750) are
 * made in external storage. The open helper launches main, clicks the entry's row, and builds the
 * edit activity from the intent main started. Tests then use checkboxes, dialogs and the two views
 * in _rv (index 0 cancels, index 1 confirms). They check the labels, the files on disk, the
 * command file in the screen's files folder, and main's list after it resumes.
 */
package org.daltaza.overlaymanager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeFileContextTest {
	/**
	 * Kept so tests can pause main while the edit screen is up and resume it later to see its list
	 * reload.
	 */
	ActivityController<main> home;
	changefilecontext screen;
	/**
	 * The root where MainTest.make creates the entries that main lists.
	 */
	File dir = Environment.getExternalStorageDirectory();

	@Before
	public void files() throws Exception {
		// Owner read and write only, so the screen should show "rw-------" and octal 600; dir gets
		// 750.
		MainTest.make("a.txt", false, "rw-------");
		MainTest.make("dir", true, "rwxr-x---");
	}

	static void idle() {
		// Runs main-looper tasks due within the next 50 ms of fake time; open calls it 20 times,
		// which lets delayed work of up to about one second finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Starts main, taps the entry as a user does and opens the edit screen that main starts. */
	changefilecontext open(String name) {
		// These statics outlive an activity, so they are reset here and the next creation sets
		// them up as on a first start rather than reusing values left by an earlier test.
		changefilecontext.isFirst = true;
		changefilecontext.processBA = null;
		home = StartApp.launchMain();
		ListView list = home.get()._lvfiles.getObject();
		int position = 0;
		// Rows are records separated by "-CRLF_", so the name is matched with separators on both
		// sides; if no row matches, the loop runs past the adapter's end and the test fails there.
		while (!list.getAdapter().getItem(position).toString().contains("-CRLF_" + name + "-CRLF_"))
			position++;
		// A null view is enough, because main's click handling works from the position; it starts
		// the edit activity rather than showing it directly.
		list.performItemClick(null, position, position);
		// Pauses main as Android would when another activity covers it;
		// okRenamesAndChmodsThenMainRefreshes resumes it later to trigger the reload.
		home.pause();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(changefilecontext.class.getName(), started.getComponent().getClassName());
		// setup runs create, start and resume with main's own intent, so the screen reads whatever
		// extras main put there.
		screen = Robolectric.buildActivity(changefilecontext.class, started).setup().get();
		for (int i = 0; i < 20; i++)
			idle();
		return screen;
	}

	/** Presses and releases the view, as a finger does. */
	static void tap(View view) {
		// Down then up at the same point, so views that react to raw touch events get a whole tap,
		// not just a click callback.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
	}

	/** Presses a button of the next modal dialog once it shows, optionally typing into its field. */
	static void answerDialog(final int button, final String typed) {
		// The dialog exists only inside the click that follows, and that click blocks in a modal
		// loop that keeps running main-thread messages. The posted runnable therefore runs while
		// the dialog is showing and can answer it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				// Types into the dialog's field before the button is pressed, so the button's
				// handler reads the typed text.
				if (typed != null)
					findEditText(dialog.getWindow().getDecorView()).setText(typed);
				dialog.getButton(button).performClick();
			}
		});
	}

	/**
	 * Depth-first search that returns the first EditText found under the view, or null if there is
	 * none.
	 */
	static EditText findEditText(View view) {
		if (view instanceof EditText)
			return (EditText) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = findEditText(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Reads the nine checkboxes as owner, group, other, each in r, w, x order. For example, only
	 * owner r and w checked gives "rw-------".
	 */
	static String boxes(changefilecontext s) {
		StringBuilder b = new StringBuilder();
		for (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] row : new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[][] {s._chkboxowner, s._chkboxgroup, s._chkboxother})
			for (int i = 0; i < 3; i++)
				b.append(row[i].getChecked() ? "rwx".charAt(i) : '-');
		return b.toString();
	}

	@Test
	public void opensWithTheRecord() {
		open("a.txt");
		assertEquals("Edit File Properties", screen._lbltitle.getText());
		assertEquals("File Name: a.txt", screen._lblfilename.getText());
		assertEquals("a.txt", screen._txtfilename.getText());
		String context = screen._txtcontext.getText();
		assertEquals("Context: " + context, screen._lblorgcontext.getText());
		// a context that is not among the four presets (no SELinux here) is added to the spinner
		assertEquals(5, screen._ctxspinner.getObject().getCount());
		assertEquals(context, screen._ctxspinner.getObject().getItemAtPosition(4));
		assertEquals("Permissions: rw------- (600)", screen._lblpermissions.getText());
		assertEquals("rw-------", boxes(screen));
		assertEquals("600", screen._txtpermissions.getText());
		assertEquals("rw-------", screen._lblpermissions4.getText());
	}

	@Test
	public void aFolderOpensAsFolder() {
		open("dir");
		assertEquals("Edit Folder Properties", screen._lbltitle.getText());
		assertEquals("rwxr-x---", boxes(screen));
		assertEquals("rwxr-x---", screen._lblpermissions4.getText());
	}

	@Test
	public void checkboxesUpdateOctalAndRwx() {
		open("a.txt");
		// Group read adds 040, so 600 becomes 640. Owner execute then adds 100, so 640 becomes
		// 740.
		screen._chkboxgroup[0].getObject().performClick();
		assertEquals("640", screen._txtpermissions.getText());
		assertEquals("rw-r-----", screen._lblpermissions4.getText());
		screen._chkboxowner[2].getObject().performClick();
		assertEquals("740", screen._txtpermissions.getText());
		assertEquals("rwxr-----", screen._lblpermissions4.getText());
	}

	@Test
	public void editOctalCancelsOrSetsBoxesAndLabels() {
		open("a.txt");
		// The neutral button is cancel, so a toast appears and 600 stays even though 750 was
		// typed.
		answerDialog(DialogInterface.BUTTON_NEUTRAL, "750");
		screen._btnpermissions.getObject().performClick();
		assertEquals("Action canceled...", ShadowToast.getTextOfLatestToast());
		assertEquals("600", screen._txtpermissions.getText());
		// A two-digit value is not accepted, so the permissions stay 600.
		answerDialog(DialogInterface.BUTTON_POSITIVE, "75");
		screen._btnpermissions.getObject().performClick();
		assertEquals("600", screen._txtpermissions.getText());
		// A valid 750 sets every checkbox and both labels from that value.
		answerDialog(DialogInterface.BUTTON_POSITIVE, "750");
		screen._btnpermissions.getObject().performClick();
		assertEquals("rwxr-x---", boxes(screen));
		assertEquals("750", screen._txtpermissions.getText());
		assertEquals("rwxr-x---", screen._lblpermissions4.getText());
	}

	@Test
	public void okRenamesAndChmodsThenMainRefreshes() throws Exception {
		open("a.txt");
		screen._txtfilename.getObject().setText("b.txt");
		screen._chkboxowner[2].getObject().performClick();
		// another context picked by the user: its chcon runs and fails without SELinux
		screen._ctxspinner.getObject().setSelection(1);
		idle();
		// Choosing spinner position 1 stores the chosen context in a static field of the screen;
		// the OK tap then uses that field.
		assertEquals("u:object_r:apk_data_file:s0", changefilecontext._newcontext);
		// The OK view renames the entry, applies the new bits and closes the screen, all before
		// tap returns.
		tap(screen._rv[1].getObject());
		assertTrue(screen.isFinishing());
		assertFalse(new File(dir, "a.txt").exists());
		// Owner execute was added to 600, so the file now has 700.
		assertEquals("rwx------", PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(dir, "b.txt").toPath())));
		// Resuming main makes it reload its list, which should show the new name and bits and no
		// longer the old name.
		home.resume();
		idle();
		String shown = StartApp.texts(home.get()._lvfiles.getObject(), new StringBuilder()).toString();
		assertTrue(shown, shown.contains("b.txt\n") && shown.contains("rwx------") && !shown.contains("a.txt"));
	}

	@Test
	public void okWithNothingChangedRunsNoCommand() {
		open("a.txt");
		tap(screen._rv[1].getObject());
		assertTrue(screen.isFinishing());
		// No command file is written when the name, bits and context all match what the screen
		// opened with.
		assertFalse(new File(screen.getFilesDir(), "command").exists());
	}

	@Test
	public void okRenamesAFolderWithMvF() {
		open("dir");
		screen._txtfilename.getObject().setText("renamed");
		// A folder is renamed too, so the old folder is gone and one with the new name exists.
		tap(screen._rv[1].getObject());
		assertTrue(new File(dir, "renamed").isDirectory());
		assertFalse(new File(dir, "dir").exists());
	}

	@Test
	public void restoreContextAsksThenRunsRestorecon() throws Exception {
		open("a.txt");
		// Answering cancel to the confirmation leaves both the screen and the file unchanged.
		answerDialog(DialogInterface.BUTTON_NEUTRAL, null);
		screen._btnrestorecontext.getObject().performClick();
		assertFalse(screen.isFinishing());
		assertTrue(new File(dir, "a.txt").exists());
		answerDialog(DialogInterface.BUTTON_POSITIVE, null);
		screen._btnrestorecontext.getObject().performClick();
		assertTrue(screen.isFinishing());
		String command = new String(Files.readAllBytes(new File(screen.getFilesDir(), "command").toPath()));
		// On confirm, the screen writes one restorecon line for the quoted full path, followed by
		// an Exit line, and then closes.
		assertEquals("restorecon -v '" + dir + "/a.txt'\nExit", command);
	}

	@Test
	public void cancelClosesWithNothingChanged() {
		open("a.txt");
		screen._txtfilename.getObject().setText("b.txt");
		// Cancel discards the typed name, so nothing is renamed.
		tap(screen._rv[0].getObject());
		assertTrue(screen.isFinishing());
		assertTrue(new File(dir, "a.txt").exists());
		assertFalse(new File(dir, "b.txt").exists());
	}

	@Test
	public void altFlagsAndRestartMainRunAsSubs() {
		open("a.txt");
		// Subs are looked up by lower-case name. They run only because the screen is resumed; the
		// BA drops events while the activity is paused.
		changefilecontext.processBA.raiseEvent(null, "alt_flags", WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		changefilecontext.processBA.raiseEvent(null, "restart_main");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
	}
}
