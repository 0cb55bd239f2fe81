/*
 * Owns one SQLiteOpenHelper for records.db. open() must run before insert or getAll, which both
 * use the database field it sets. Rows are written positionally from string arrays matched to
 * COLUMNS and read back ordered by the autoincrement id. Callers close the connection themselves
 * through the public database field, as the tests do.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store for the downloaded records; the data_table schema is created on first open.
 */
public class RecordDatabase {
	private static final String DATABASE_NAME = "records.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * This order fixes the meaning of insert's array: index 0 is name and index 3 is webLink,
	 * while id is left to SQLite.
	 */
	private static final String[] COLUMNS = { "name", "description", "date", "webLink" };
	private static final String CREATE_TABLE = "CREATE TABLE data_table ("
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, date TEXT, webLink TEXT)";

	public SQLiteDatabase database;
	private final Helper helper;

	public RecordDatabase(Context context) {
		helper = new Helper(context);
	}

	public void open() {
		// getWritableDatabase creates the file and runs Helper.onCreate on first use, so the table
		// exists before any insert.
		database = helper.getWritableDatabase();
	}

	/**
	 * Appends one row; values are name, description, date, webLink in that order.
	 */
	public void insert(String table, String[] values) {
		ContentValues row = new ContentValues();
		// The shorter bound wins: a two-element array fills only name and description, and
		// elements past the fourth are ignored.
		for (int i = 0; i < COLUMNS.length && i < values.length; i++) {
			row.put(COLUMNS[i], values[i]);
		}
		database.insert(table, null, row);
	}

	/**
	 * All rows of the table in insertion order.
	 */
	public Cursor getAll(String table) {
		// Ordering by id gives insertion order because AUTOINCREMENT ids only grow; the caller
		// must close the returned cursor.
		return database.query(table, null, null, null, null, null, "id");
	}

	/**
	 * Creates the schema; there is only one version so far.
	 */
	private static final class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
