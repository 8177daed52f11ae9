/*
 * Keeps a single-table SQLite record of app launches, used to decide when to ask the user for a
 * rating. The constructor opens a writable database and fixes today's date as a dd-MMM-yyyy
 * string. inserORupdateRating then either seeds a row with count 0 and option "none" or raises the
 * count, and checkRating reads the result back. Each read query scans every row and keeps the
 * values of the last one, so the table is treated as holding a single row. The connection stays
 * open until close is called.
 */
package com.jaltalin.ilpa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DataHelper {
	private Context context;
	private SQLiteDatabase db;
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "ilpa.db";
	public static final String TABLE_NAME_1 = "rating";
	private OpenHelper openHelper;

	public static String REMIND_ME_LATER = "remind me later";
	public static String ALREADY_RATED = "already rated";

	 

	/**
	 * The month abbreviation follows the device locale, so the stored date text differs between
	 * languages.
	 */
	SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
	public String formattedDate;

	public DataHelper(Context context) {
		this.context = context;
		openHelper = new OpenHelper(this.context);
		// Opening in the constructor lets every other method use db directly; the object must not
		// be used after close, which closes that database.
		this.open();
		Calendar c = Calendar.getInstance();
		formattedDate = df.format(c.getTime());

	}

	/**
	 * Returns the new row id, or -1 when SQLite rejects the insert.
	 */
	public long insert_rating(String date, int count, String option) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("date", date);
		initialValues.put("count", count);
		initialValues.put("option", option);
		return db.insert(TABLE_NAME_1, null, initialValues);
	}

	/**
	 * The schema is created on first open; a version bump drops the table, losing the stored count
	 * and choice.
	 */
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE rating (date TEXT ,count INTEGER,option TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			Log.w("Example",
					"Upgrading database, this will drop tables and recreate.");
			db.execSQL("DROP TABLE IF EXISTS rating");
            onCreate(db);
		}
	}

	public DataHelper open() throws SQLException {
		db = openHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		if (openHelper != null) {
			openHelper.close();

		}
	}

	/**
	 * Writes the one rating row, whatever date it was stored under. Returns the number of rows
	 * updated.
	 */
	public long update_rating(String date, int count, String opt) {
		ContentValues args = new ContentValues();
		args.put("date", date);
		args.put("count", count);
		args.put("option", opt);
		return db.update(TABLE_NAME_1, args, null, null);
	}

	/**
	 * Called once per home-screen start. The first start finds no rows and inserts count 0 with
	 * "none". Each later start reads the last option and, unless it is ALREADY_RATED, rewrites the
	 * row with today's date and count+1, so the second start gives count 1. Once ALREADY_RATED is
	 * stored the row stops changing.
	 */
	public void inserORupdateRating() {
		String opt = "";
		Cursor c1 = db.query(TABLE_NAME_1, new String[] { "date" }, null, null,
				null, null, null);
		int count = c1.getCount();
		if (count > 0) {
			Cursor c = db.query(TABLE_NAME_1, new String[] { "option" }, null,
					null, null, null, null);
			if (c.moveToFirst()) {

				do {

					opt = c.getString(0);

				} while (c.moveToNext());
			}
			if (c != null && !c.isClosed()) {
				c.close();
			}
			
            // opt keeps its stored value, so a REMIND_ME_LATER choice survives the count update.
            if (!opt.equals(DataHelper.ALREADY_RATED)) {
				update_rating(formattedDate, getRateCount() + 1, opt);
			}

		} else if (count == 0) {
			insert_rating(formattedDate, 0, "none");
		}
		if (c1 != null && !c1.isClosed()) {
			c1.close();
		}
 	}

	/**
	 * Returns the count of the last row, or 0 for an empty table.
	 */
	public int getRateCount() {
		int count = 0;
		Cursor c = db.query(TABLE_NAME_1, new String[] { "count" }, null, null,
				null, null, null);
		if (c.moveToFirst()) {

			do {

				count = c.getInt(0);
			} while (c.moveToNext());
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return count;
	}

	/**
	 * True only when the count is above zero and the option is not ALREADY_RATED. With the seeding
	 * done by inserORupdateRating, that holds from the second start on. A row must exist, because
	 * opt stays null on an empty table.
	 */
	public boolean checkRating() {
		boolean iscount = false;
		String opt = null;
		Cursor c = db.query(TABLE_NAME_1, new String[] { "option" }, null,
				null, null, null, null);
		if (c.moveToFirst()) {

			do {

				opt = c.getString(0);
			} while (c.moveToNext());
		}

		if (c != null && !c.isClosed()) {

			c.close();
		}
         		if (this.getRateCount() > 0 && !opt.equals(ALREADY_RATED)) {
			iscount = true;

		}
		return iscount;
	}
	
	/**
	 * False only when the last stored count is 0; an empty table leaves opt at 1 and gives true.
	 */
	public boolean GetRatingOpt() {
		int opt = 1;
		boolean isCount = true;
		Cursor c = db.query(TABLE_NAME_1, new String[] { "count" }, null,
				null, null, null, null);
		if (c.moveToFirst()) {

			do {

				opt = c.getInt(0);
			} while (c.moveToNext());
		}

		if (c != null && !c.isClosed()) {

			c.close();
		}
         		if(opt==0){
         			isCount=false;
         		}
 		return isCount;
	}
}
