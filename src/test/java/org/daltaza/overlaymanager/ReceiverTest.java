/*
 * Tests the path a package broadcast takes into the AllApps table. Fake packages are installed in
 * Robolectric's package manager. The broadcast is handed to every matching receiver, and the
 * service those receivers start is run, after which it must stop itself. The tests then read the
 * table directly: its rows, the order numbers, the settings and the icons.
 */
package org.daltaza.overlaymanager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
	Application app;
	ShadowPackageManager packages;
	SQLiteDatabase db;

	@Before
	public void start() throws Exception {
		// Main is launched first so that AppPackages.db and its AllApps table exist before they
		// are opened read-write.
		StartApp.launchMain();
		app = RuntimeEnvironment.getApplication();
		packages = shadowOf(app.getPackageManager());
		receiver.processBA = null;
		// Clears the receiver's static BA and globals so that state from an earlier test, such as
		// the saved data of a removed package, cannot leak into this one.
		receiver._process_globals();
		db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "AppPackages.db").toString(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	@After
	public void close() {
		db.close();
	}

	/**
	 * Installs a package with a label and a one-colour 8x8 icon. When launcher is set, it also
	 * adds an activity name+".Start" with a MAIN and LAUNCHER filter.
	 */
	void install(String name, String label, boolean launcher, int iconColor) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.nonLocalizedLabel = label;
		packages.installPackage(info);
		if (launcher) {
			ComponentName start = new ComponentName(name, name + ".Start");
			packages.addActivityIfNotPresent(start);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			packages.addIntentFilterForActivity(start, filter);
		}
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		icon.eraseColor(iconColor);
		packages.setApplicationIcon(name, new BitmapDrawable(app.getResources(), icon));
	}

	/** Does the host's part: hands the package broadcast to the receivers that match it, then runs the service they start. */
	void broadcast(String action, String name) throws Exception {
		Intent intent = new Intent(action, Uri.parse("package:" + name));
		for (ResolveInfo match : app.getPackageManager().queryBroadcastReceivers(intent, 0))
			((BroadcastReceiver) Class.forName(match.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(receiver.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(receiver.class, started).create().startCommand(0, 1);
		// The receiver service must stop itself once its one start command is done.
		assertEquals(receiver.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	/**
	 * Moves to the first match; the caller checks getCount and must close the cursor.
	 */
	Cursor row(String name) {
		Cursor c = db.rawQuery("SELECT * FROM AllApps WHERE PackageName = ?", new String[] {name});
		c.moveToFirst();
		return c;
	}

	static byte[] png(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void addedPackageGetsARow() throws Exception {
		install("com.example.alpha", "Alpha", true, Color.RED);
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.alpha");
		try (Cursor c = row("com.example.alpha")) {
			assertEquals(1, c.getCount());
			// In column order these are the order number, the upper-case label, the label, the
			// launch intent text, the icon PNG, then BlackListed, Favorite and FavOrder, and
			// finally alterIcon.
			assertEquals(1, c.getInt(0));
			assertEquals("ALPHA", c.getString(2));
			assertEquals("Alpha", c.getString(3));
			assertTrue(c.getString(4), c.getString(4).contains("pkg=com.example.alpha cmp=com.example.alpha/.Start"));
			Bitmap icon = BitmapFactory.decodeByteArray(c.getBlob(5), 0, c.getBlob(5).length);
			assertEquals(Color.RED, icon.getPixel(4, 4));
			assertEquals("0 0 0", c.getInt(6) + " " + c.getInt(7) + " " + c.getInt(8));
			assertArrayEquals("1".getBytes("UTF8"), c.getBlob(9));
		}
		// an adaptive icon is drawn into a bitmap
		install("com.example.beta", "Beta", true, Color.RED);
		Bitmap layer = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
		// The foreground layer is an empty, fully transparent bitmap, so the drawn icon's centre
		// shows the green background.
		packages.setApplicationIcon("com.example.beta", new AdaptiveIconDrawable(new ColorDrawable(Color.GREEN), new BitmapDrawable(app.getResources(), layer)));
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.beta");
		try (Cursor c = row("com.example.beta")) {
			Bitmap icon = BitmapFactory.decodeByteArray(c.getBlob(5), 0, c.getBlob(5).length);
			assertEquals(Color.GREEN, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
		}
	}

	@Test
	public void removedThenAddedAgainKeepsItsSettingsAndIcon() throws Exception {
		for (String name : new String[] {"alpha", "beta", "gamma"}) {
			install("com.example." + name, name, true, Color.BLUE);
			broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example." + name);
		}
		Bitmap custom = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		custom.eraseColor(Color.GREEN);
		// Gives beta settings and a custom icon so the test can check that they come back after
		// removal and reinstall.
		db.execSQL("UPDATE AllApps SET BlackListed = 1, Favorite = 1, FavOrder = 3, alterIcon = ? WHERE PackageName = ?", new Object[] {png(custom), "com.example.beta"});

		broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.beta");
		try (Cursor c = db.rawQuery("SELECT Package, PackageName FROM AllApps", null)) {
			// Removing beta leaves two rows, and their order numbers are renumbered 0 and 1 in row
			// order.
			assertEquals(2, c.getCount());
			for (int i = 0; c.moveToNext(); i++)
				assertEquals(i, c.getInt(0));
		}

		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.beta");
		try (Cursor c = row("com.example.beta")) {
			assertEquals(1, c.getCount());
			// The returning package gets order number 3. Its BlackListed, Favorite and FavOrder
			// come back as 1, 1 and 3, and its green custom icon is restored.
			assertEquals(3, c.getInt(0));
			assertEquals("1 1 3", c.getInt(6) + " " + c.getInt(7) + " " + c.getInt(8));
			Bitmap icon = BitmapFactory.decodeByteArray(c.getBlob(9), 0, c.getBlob(9).length);
			assertEquals(Color.GREEN, icon.getPixel(2, 2));
		}
		// After the restore, the statics that held the removed package's name and icon are
		// cleared.
		assertEquals("", receiver._mkdeletedpackage);
		assertFalse(receiver._mkaltericon.IsInitialized());
	}

	@Test
	public void packageWithoutLauncherGetsNoRow() throws Exception {
		install("com.example.service", "Service", false, Color.RED);
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.service");
		try (Cursor c = db.rawQuery("SELECT * FROM AllApps", null)) {
			// Without a launcher activity, the added package gets no row.
			assertEquals(0, c.getCount());
		}
	}
}
