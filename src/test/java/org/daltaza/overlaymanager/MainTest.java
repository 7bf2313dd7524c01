/*
 * Checks main's first screen: the storage listing with each row's record and visible text, and the
 * creation of the package database with its AllApps table. The make helper is shared with
 * ChangeFileContextTest.
 */
package org.daltaza.overlaymanager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Makes a file or folder in external storage and sets its POSIX bits from a nine-character rwx
	 * string, so "rw-r--r--" gives 644.
	 */
	static File make(String name, boolean folder, String rwx) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), name);
		if (folder)
			f.mkdirs();
		else
			f.createNewFile();
		Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString(rwx));
		return f;
	}

	@Test
	public void listsTheStorageFolderAndCreatesAllApps() throws Exception {
		make("a.txt", false, "rw-r--r--");
		make("b.apk", false, "rwx------");
		make("dir", true, "rwxr-xr-x");
		main screen = StartApp.launchMain().get();
		String dir = Environment.getExternalStorageDirectory() + "/";
		ListAdapter rows = screen._lvfiles.getObject().getAdapter();
		assertEquals(3, rows.getCount());
		String[][] expected = {{"File ", "a.txt", "rw-r--r--"}, {"File ", "b.apk", "rwx------"}, {"Folder ", "dir", "rwxr-xr-x"}};
		for (int i = 0; i < 3; i++) {
			// Each record holds five fields: type with a trailing space, name, a non-blank field,
			// the rwx string, and the parent folder path with a trailing "/".
			String[] record = rows.getItem(i).toString().split("-CRLF_");
			assertEquals(expected[i][0], record[0]);
			assertEquals(expected[i][1], record[1]);
			assertTrue(record[2].matches("\\S+"));
			assertEquals(expected[i][2], record[3]);
			assertEquals(dir, record[4]);
			String shown = StartApp.texts(rows.getView(i, null, screen._lvfiles.getObject()), new StringBuilder()).toString();
			// A row shows the name on one line, then the third field and the rwx string separated
			// by two spaces.
			assertEquals(expected[i][1] + "\n" + record[2] + "  " + expected[i][2] + "\n", shown);
		}
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(screen.getFilesDir(), "AppPackages.db").toString(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor columns = db.rawQuery("PRAGMA table_info(AllApps)", null)) {
			assertEquals(13, columns.getCount());
		}
		db.close();
	}
}
