// Stand-in for the module runtime's SQL: one connection to an SQLite database file, with the
// cursor wrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public void setPosition(int position) {
			if (!getObject().moveToPosition(position))
				throw new IndexOutOfBoundsException("Cursor position " + position + " of " + getObject().getCount());
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public byte[] GetBlob(String column) {
			return getObject().getBlob(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db.rawQuery(query, args);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	/** Binds byte arrays as blobs, numbers as numbers and anything else as its text. */
	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}

	public void BeginTransaction() {
		db.beginTransaction();
	}

	/** Commits the transaction that BeginTransaction opened. */
	public void TransactionSuccessful() {
		db.setTransactionSuccessful();
		// This stub also ends the transaction here, unlike the runtime's SQL, where EndTransaction
		// ends it.
		db.endTransaction();
	}

	public void Close() {
		db.close();
	}
}
