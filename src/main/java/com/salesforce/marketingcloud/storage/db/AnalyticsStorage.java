/*
 * Stores analytics events in one SQLite table through the TableAccessor helpers, as the
 * EventStorage implementation. Writes go through toContentValues, which uses the caller's Cipher2
 * to encrypt the payload and, for type 1 events, the primary and secondary data. Reads go through
 * query, readEvents and readEvent, which decrypt those fields again and delete rows that cannot be
 * rebuilt. saveEvent keeps each type bucket (type 0, or any other type counted as 1) near MAX_ROWS
 * by trimming rows before it inserts. Clauses, column names and table names are built at run time
 * from the string helper classes and filled in by format. Most methods catch ParseException and
 * return 0, false, null or nothing in its place.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.salesforce.marketingcloud.Logger2;
import com.salesforce.marketingcloud.analytics.AnalyticsEvent;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.storage.EventStorage;
import com.salesforce.marketingcloud.util.Cipher2;
import com.salesforce.marketingcloud.util.JsonConverter;

import chars.StringTableGA;
import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableG;
import codec.StringTableJ;
import codec.StringTableM;
import strings.StringDecoderB;
import strings.StringDecoderE;
import strings.StringDecoderH;
import app.strings.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Range suppression covers the cursor.getInt(cursor.getColumnIndex(...)) calls, where lint
 * warns that getColumnIndex can return -1 when a column is absent.
 */
@SuppressLint({"UnknownNullness", "Range"})
public final class AnalyticsStorage extends TableAccessor implements EventStorage {

	public static final String EMPTY_NAME = "";
	public static final String EMPTY_VALUE = "";
	public static final String LOG_TAG;
	// Per-bucket row cap: saveEvent calls trimOldest whenever one more insert would push a
	// bucket's count past this value.
	public static final int MAX_ROWS = 1000;
	// Ten entries filled by the static block. Every query here uses it as the column list, and
	// verifySchema joins it into the statement it compiles. It is null if the static block hit a
	// ParseException.
	public static final String[] PROJECTION;

	public static class Columns {
		public static final String COLUMN_A = "";
		public static final String COLUMN_B = "";
		public static final String COLUMN_C = "";
		public static final String COLUMN_D = "";
		public static final String COLUMN_E = "";
		public static final String COLUMN_F = "";
		public static final String COLUMN_G = "";
		public static final String COLUMN_H = "";
		public static final String COLUMN_I = "";
		public static final String COLUMN_J = "";
	}

	static {
		// Both start null, so PROJECTION and LOG_TAG stay null if a ParseException is thrown
		// partway. The local array p is published only after all ten entries are set.
		String[] projection = null;
		String tag = null;
		try {
			String[] p = new String[10];
			int seed1 = StringDecoderE.seed();
			p[0] = StringDecoderE.decode(2, seed1 * 5 % seed1 == 0 ? "" : StringTableM.decode(71, 29, ""));
			int seed2 = StringDecoderE.seed();
			p[1] = StringDecoderE.decode(2, seed2 * 5 % seed2 == 0 ? "" : StringHelper.decode("", 4));
			int seed3 = StringDecoderE.seed();
			p[2] = StringDecoderE.decode(3, seed3 * 3 % seed3 == 0 ? "" : StringTableGA.decode(45, ""));
			int seed4 = StringDecoderE.seed();
			p[3] = StringDecoderE.decode(4, seed4 * 5 % seed4 != 0 ? StringTableA.decode(30, 64, "") : "");
			int seed5 = StringDecoderE.seed();
			p[4] = StringDecoderE.decode(3, seed5 * 3 % seed5 == 0 ? "" : StringTableJ.decode("", 67, 113));
			int seed6 = StringDecoderE.seed();
			p[5] = StringDecoderE.decode(5, seed6 * 2 % seed6 != 0 ? StringTableA.decode(119, 102, "") : "");
			int seed7 = StringDecoderE.seed();
			p[6] = StringDecoderE.decode(3, seed7 * 4 % seed7 == 0 ? "" : StringDecoder.decode("", 119, 74));
			int seed8 = StringDecoderE.seed();
			p[7] = StringDecoderE.decode(5, seed8 * 5 % seed8 != 0 ? StringTableG.decode(7, 13, "") : "");
			int seed9 = StringDecoderE.seed();
			p[8] = StringDecoderE.decode(2, seed9 * 3 % seed9 != 0 ? StringTableG.decode(17, 66, "") : "");
			int seed10 = StringDecoderE.seed();
			p[9] = StringDecoderE.decode(3, seed10 * 5 % seed10 != 0 ? StringTableA.decode(10, 41, "") : "");
			projection = p;
			int seed11 = StringDecoderE.seed();
			// The log tag is passed through Logger2.makeTag and shared by the error and warning
			// logs in verifySchema, ensureSchema and readEvent.
			tag = Logger2.makeTag(StringDecoderE.decode(2, seed11 * 3 % seed11 != 0 ? StringDecoder.decode("", 7, 54) : ""));
		} catch (ParseException e) {
		}
		PROJECTION = projection;
		LOG_TAG = tag;
	}

	// The database is handed to TableAccessor and read back here through the inherited database
	// field, which countRows and hasEventsOfType use directly.
	public AnalyticsStorage(SQLiteDatabase database) {
		super(database);
	}

	@Override
	public String getTableName() {
		int seed1 = StringDecoderB.seed();
		return StringDecoderB.decode(seed1 * 5 % seed1 == 0 ? "" : StringDecoderE.decode(20, ""), 4);
	}

	@Override
	public void saveEvent(AnalyticsEvent event, Cipher2 cipher) {
		try {
			// Any type other than 0 is counted in bucket 1, so all non-zero types share one row
			// cap.
			int type = event.getType() == 0 ? 0 : 1;
			int currentCount = countRows(type);
			int maxAllowed = MAX_ROWS;
			// Example: with 1000 rows already in the bucket, 1000 + 1 > 1000, so trimOldest
			// removes 1 row first. With 999 rows, nothing is trimmed and the bucket reaches
			// exactly 1000.
			if (currentCount + 1 > MAX_ROWS) {// We're too big, trim it!
				trimOldest(currentCount, maxAllowed, type);
			}
			// The long row id from insertRow is narrowed to int before it is stored on the event
			// with setId.
			long rowId = insertRow(toContentValues(event, cipher));
			event.setId((int) rowId);
		} catch (ParseException e) {
		}
	}

	// Deletes the rows whose column matches type and returns what deleteWhere reports, or 0 on
	// ParseException. The clause is formatted from two strings plus AnalyticsEvent.COLUMNS joined
	// together.
	@Override public int countByType(int type) {
		try {
			Object[] args = new Object[3];
			int seed1 = StringTableG.seed();
			args[0] = StringTableG.decode(102, 3, seed1 * 5 % seed1 == 0 ? "" : StringTableGA.decode(36, ""));
			int seed2 = StringTableG.seed();
			args[1] = StringTableG.decode(18, 2, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 117, 46));
			args[2] = TextUtils.join("", AnalyticsEvent.COLUMNS);
			int seed3 = StringTableG.seed();
			// type is bound as the single where argument rather than written into the clause text.
			return deleteWhere(format(StringTableG.decode(117, 2, seed3 * 3 % seed3 == 0 ? "" : StringDecoderB.decode("", 59)), args),
			                   new String[] { String.valueOf(type) });
		} catch (ParseException e) {
			return 0;
		}
	}

	@Override
	public int countFlag(int flag) {
		try {
			Object[] args = new Object[1];
			int seed1 = StringDecoder.seed();
			args[0] = StringDecoder.decode(seed1 * 2 % seed1 == 0 ? "" : StringTableM.decode(5, 37, ""), 45, 5);
			int seed2 = StringDecoder.seed();
			return deleteWhere(format(StringDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 32, 49), 76, 5), args),
			                   new String[] { String.valueOf(flag) });
		} catch (ParseException e) {
			return 0;
		}
	}

	@Override
	public int countByState(int state) {
		try {
			Object[] args = new Object[3];
			int seed1 = StringHelper.seed();
			args[0] = StringHelper.decode(seed1 * 2 % seed1 == 0 ? "" : StringTableM.decode(38, 28, ""), 2);
			int seed2 = StringHelper.seed();
			args[1] = StringHelper.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoderE.decode(78, ""), 5);
			args[2] = TextUtils.join("", AnalyticsEvent.COLUMNS);
			int seed3 = StringHelper.seed();
			return deleteWhere(format(StringHelper.decode(seed3 * 5 % seed3 != 0 ? StringTableJ.decode("", 78, 112) : "", 6), args),
			                   new String[] { String.valueOf(state) });
		} catch (ParseException e) {
			return 0;
		}
	}

	// Re-encodes the whole event with toContentValues and updates the rows matching
	// event.getRowId(). Returns updateRows' result, or 0 on ParseException.
	@Override public int updateEvent(AnalyticsEvent event, Cipher2 cipher) {
		try {
			ContentValues cv = toContentValues(event, cipher);
			Object[] args = new Object[1];
			int seed1 = StringHelper.seed();
			args[0] = StringHelper.decode(seed1 * 5 % seed1 != 0 ? StringTableG.decode(66, 126, "") : "", 2);
			int seed2 = StringHelper.seed();
			return updateRows(cv, format(StringHelper.decode(seed2 * 3 % seed2 != 0 ? StringHelper.decode("", 122) : "", 5), args),
			                  new String[] { String.valueOf(event.getRowId()) });
		} catch (ParseException e) {
			return 0;
		}
	}

	@Override
	public int deleteEvents(String[] ids) {
		try {
			Object[] args = new Object[2];
			int seed1 = StringTableJ.seed();
			args[0] = StringTableJ.decode(seed1 * 2 % seed1 != 0 ? StringHelper.decode("", 74) : "", 2, 105);
			args[1] = TextUtils.join("", ids);
			int seed2 = StringTableJ.seed();
			return deleteAllFor(format(StringTableJ.decode(seed2 * 3 % seed2 != 0 ? StringHelper.decode("", 74) : "", 2, 120), args));
		} catch (ParseException e) {
			return 0;
		}
	}

	// Returns the readEvents result: an empty list when no rows match, or null on ParseException.
	@Override     public List<AnalyticsEvent> getEventsByRegion(Region region, Cipher2 cipher) {
		try {
			Object[] args = new Object[3];
			int seed1 = StringTableA.seed();
			args[0] = StringTableA.decode(1, 65, seed1 * 2 % seed1 == 0 ? "" : StringDecoderB.decode("", 101));
			int seed2 = StringTableA.seed();
			args[1] = StringTableA.decode(3, 47, seed2 * 5 % seed2 != 0 ? StringDecoderB.decode("", 111) : "");
			int seed3 = StringTableA.seed();
			args[2] = StringTableA.decode(2, 66, seed3 * 2 % seed3 != 0 ? StringTableGA.decode(64, "") : "");
			int seed4 = StringTableA.seed();
			String whereClause = format(StringTableA.decode(5, 45, seed4 * 2 % seed4 == 0 ? "" : StringDecoderB.decode("", 123)), args);
			// The four bound values fill the clause's placeholders in order: 13, 11, region.id()
			// put through its own template, then 0.
			String[] whereArgs = new String[4];
			whereArgs[0] = String.valueOf(13);
			whereArgs[1] = String.valueOf(11);
			Object[] regionArgs = { region.id() };
			int seed5 = StringTableA.seed();
			whereArgs[2] = format(StringTableA.decode(2, 35, seed5 * 4 % seed5 != 0 ? StringHelper.decode("", 46) : ""), regionArgs);
			whereArgs[3] = String.valueOf(0);

			return readEvents(query(PROJECTION, whereClause, whereArgs), cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	public boolean hasEventsOfType(int type) {
		boolean found = false;
		try {
			Object[] args = new Object[4];
			int seed1 = StringTableA.seed();
			args[0] = StringTableA.decode(2, 106, seed1 * 2 % seed1 != 0 ? StringDecoderB.decode("", 111) : "");
			int seed2 = StringTableA.seed();
			args[1] = StringTableA.decode(3, 7, seed2 * 4 % seed2 != 0 ? StringHelper.decode("", 100) : "");
			int seed3 = StringTableA.seed();
			args[2] = StringTableA.decode(4, 64, seed3 * 4 % seed3 == 0 ? "" : StringDecoderE.decode(30, ""));
			int seed4 = StringTableA.seed();
			args[3] = StringTableA.decode(4, 33, seed4 * 3 % seed4 != 0 ? StringTableG.decode(84, 19, "") : "");
			int seed5 = StringTableA.seed();
			String whereClause = format(StringTableA.decode(4, 21, seed5 * 4 % seed5 != 0 ? StringTableGA.decode(84, "") : ""), args);
			String[] whereArgs = { String.valueOf(4),
			                       String.valueOf(5),
			                       String.valueOf(type),
			                       String.valueOf(0),
			                       String.valueOf(0) };
			if (DatabaseUtils.queryNumEntries(database, getTableName(), whereClause, whereArgs) > 0L) {
				found = true;
			}
		} catch (ParseException e) {
		}
		return found;
	}

	// Binds two values, 0 and a second string, and passes an order clause formatted from orderArgs
	// as the last query argument. The rows are then decoded by readEvents.
	@Override public List<AnalyticsEvent> getPendingEvents(Cipher2 cipher) {
		try {
			Object[] args = new Object[2];
			int seed1 = StringDecoderB.seed();
			args[0] = StringDecoderB.decode(seed1 * 5 % seed1 != 0 ? StringDecoderH.decode("", 63, 125) : "", 2);
			int seed2 = StringDecoderB.seed();
			args[1] = StringDecoderB.decode(seed2 * 2 % seed2 != 0 ? StringTableA.decode(54, 17, "") : "", 4);
			int seed3 = StringDecoderB.seed();
			String whereClause = format(StringDecoderB.decode(seed3 * 2 % seed3 != 0 ? StringTableJ.decode("", 29, 21) : "", 3), args);
			String[] whereArgs = { String.valueOf(0), "" };
			Object[] orderArgs = new Object[1];
			int seed4 = StringDecoderB.seed();
			orderArgs[0] = StringDecoderB.decode(seed4 * 2 % seed4 != 0 ? StringTableJ.decode("", 20, 111) : "", 6);
			int seed5 = StringDecoderB.seed();
			return readEvents(query(PROJECTION,
			                        whereClause,
			                        whereArgs,
			                        null,
			                        null,
			                        format(StringDecoderB.decode(seed5 * 3 % seed5 == 0 ? "" : StringTableJ.decode("", 69, 119), 2), orderArgs)), cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	// Counts bucket 1 through countRows. It returns 0 on ParseException, as countRows itself does.
	@Override public int countUploaded() {
		try {
			return countRows(1);
		} catch (ParseException e) {
			return 0;
		}
	}

	// Counts bucket 0 through countRows, keeping 0 if a ParseException occurs.
	@Override public int countPending() {
		int count = 0;
		try {
			count = countRows(0);
		} catch (ParseException e) {
		}
		return count;
	}

	// Delegates to queryEvents with 0; getFailedEvents uses 1.
	@Override public List<AnalyticsEvent> getAllEvents(Cipher2 cipher) {
		try {
			return queryEvents(0, cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	// Binds 1 and 1 and sorts with an order clause formatted from orderArgs. Returns null on
	// ParseException.
	@Override public List<AnalyticsEvent> getUnsentEvents(Cipher2 cipher) {
		try {
			Object[] args = new Object[2];
			int seed1 = StringDecoderH.seed();
			args[0] = StringDecoderH.decode(seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decode("", 60, 105), 3, 105);
			int seed2 = StringDecoderH.seed();
			args[1] = StringDecoderH.decode(seed2 * 3 % seed2 != 0 ? StringHelper.decode("", 28) : "", 5, 62);
			int seed3 = StringDecoderH.seed();
			String whereClause = format(StringDecoderH.decode(seed3 * 5 % seed3 != 0 ? StringTableA.decode(37, 46, "") : "", 5, 112), args);
			String[] whereArgs = { String.valueOf(1), String.valueOf(1) };
			Object[] orderArgs = new Object[1];
			int seed4 = StringDecoderH.seed();
			orderArgs[0] = StringDecoderH.decode(seed4 * 3 % seed4 != 0 ? StringTableGA.decode(110, "") : "", 4, 77);
			int seed5 = StringDecoderH.seed();
			return readEvents(query(PROJECTION,
			                        whereClause,
			                        whereArgs,
			                        null,
			                        null,
			                        format(StringDecoderH.decode(seed5 * 5 % seed5 == 0 ? "" : StringHelper.decode("", 4), 2, 14), orderArgs)), cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	// Binds 13, 11 and 0, which are the same first two values getEventsByRegion uses, with no
	// region argument. The rows are returned unordered through readEvents.
	@Override public List<AnalyticsEvent> getExpiredEvents(Cipher2 cipher) {
		try {
			Object[] args = new Object[2];
			int seed1 = StringTableA.seed();
			args[0] = StringTableA.decode(4, 8, seed1 * 4 % seed1 != 0 ? StringTableG.decode(47, 124, "") : "");
			int seed2 = StringTableA.seed();
			args[1] = StringTableA.decode(4, 124, seed2 * 5 % seed2 == 0 ? "" : StringDecoderH.decode("", 54, 122));
			int seed3 = StringTableA.seed();
			String whereClause = format(StringTableA.decode(5, 80, seed3 * 3 % seed3 != 0 ? StringDecoderB.decode("", 9) : ""), args);
			String[] whereArgs = { String.valueOf(13),
			                       String.valueOf(11),
			                       String.valueOf(0) };
			return readEvents(query(PROJECTION, whereClause, whereArgs), cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override public List<AnalyticsEvent> getFailedEvents(Cipher2 cipher) {
		try {
			return queryEvents(1, cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	// Shared by getAllEvents (0) and getFailedEvents (1). eventType is the third of five bound
	// values, and results are sorted by a formatted order clause.
	private List<AnalyticsEvent> queryEvents(int eventType, Cipher2 cipher) {
		try {
			Object[] args = new Object[4];
			int seed1 = StringDecoderB.seed();
			args[0] = StringDecoderB.decode(seed1 * 3 % seed1 == 0 ? "" : StringDecoder.decode("", 58, 45), 5);
			int seed2 = StringDecoderB.seed();
			args[1] = StringDecoderB.decode(seed2 * 4 % seed2 != 0 ? StringHelper.decode("", 33) : "", 2);
			int seed3 = StringDecoderB.seed();
			args[2] = StringDecoderB.decode(seed3 * 4 % seed3 == 0 ? "" : StringDecoderH.decode("", 11, 28), 2);
			int seed4 = StringDecoderB.seed();
			args[3] = StringDecoderB.decode(seed4 * 2 % seed4 == 0 ? "" : StringDecoderE.decode(43, ""), 5);
			int seed5 = StringDecoderB.seed();
			String whereClause = format(StringDecoderB.decode(seed5 * 3 % seed5 == 0 ? "" : StringTableM.decode(72, 87, ""), 2), args);
			String[] whereArgs = { String.valueOf(4),
			                       String.valueOf(5),
			                       String.valueOf(eventType),
			                       String.valueOf(0),
			                       String.valueOf(0) };
			Object[] orderArgs = new Object[1];
			int seed6 = StringDecoderB.seed();
			orderArgs[0] = StringDecoderB.decode(seed6 * 4 % seed6 == 0 ? "" : StringDecoderB.decode("", 17), 2);
			int seed7 = StringDecoderB.seed();
			return readEvents(query(PROJECTION,
			                        whereClause,
			                        whereArgs,
			                        null,
			                        null,
			                        format(StringDecoderB.decode(seed7 * 5 % seed7 != 0 ? StringDecoderE.decode(4, "") : "", 4), orderArgs)), cipher);
		} catch (ParseException e) {
			return null;
		}
	}

	// type is formatted into the clause text itself, not bound. The long from queryNumEntries is
	// cast to int, and 0 comes back on ParseException.
	private int countRows(int type) {
		long count;
		try {
			SQLiteDatabase db = database;
			Object[] args = new Object[2];
			int seed1 = StringDecoderH.seed();
			args[0] = StringDecoderH.decode(seed1 * 5 % seed1 == 0 ? "" : StringDecoderB.decode("", 19), 3, 36);
			args[1] = type;
			int seed2 = StringDecoderH.seed();
			String whereClause = format(StringDecoderH.decode(seed2 * 4 % seed2 == 0 ? "" : StringTableM.decode(108, 28, ""), 3, 117), args);
			int seed3 = StringDecoderH.seed();
			count = DatabaseUtils.queryNumEntries(db,
			                                      StringDecoderH.decode(seed3 * 4 % seed3 != 0 ? StringDecoderE.decode(46, "") : "", 5, 36),
			                                      whereClause);
		} catch (ParseException e) {
			return 0;
		}
		return (int) count;
	}

	// Walks every row from the first, building each event through readEvent, then closes the
	// cursor. Unreadable rows are skipped and also deleted.
	public List<AnalyticsEvent> readEvents(Cursor cursor, Cipher2 cipher) {
		try {
			// Collections.emptyList() is immutable, so a null or empty cursor yields a list that
			// callers cannot add to. A fresh ArrayList is created only once a first row exists.
			List<AnalyticsEvent> events = Collections.emptyList();
			if (cursor == null) { return events; }

			if (cursor.moveToFirst()) {
				events = new ArrayList<>();
				do {
					AnalyticsEvent event = readEvent(cursor, cipher);
					if (event != null) {
						events.add(event);
					} else {
						// Rows that cannot be read are removed
						int seed1 = StringDecoderH.seed();
						int colIndex = cursor.getColumnIndex(
								StringDecoderH.decode(seed1 * 4 % seed1 == 0 ? "" : StringDecoderB.decode("", 53), 5, 9));
						int type = cursor.getInt(colIndex);
						// Only a non-negative value from this column triggers the delete, with
						// that value bound as the argument.
						if (type >= 0) {
							Object[] args = new Object[1];
							int seed2 = StringDecoderH.seed();
							args[0] = StringDecoderH.decode(seed2 * 2 % seed2 != 0 ? StringTableJ.decode("", 26, 118) : "", 4, 49);
							int seed3 = StringDecoderH.seed();
							deleteWhere(format(StringDecoderH.decode(seed3 * 4 % seed3 != 0 ? StringHelper.decode("", 110) : "", 4, 4), args),
							            new String[] { String.valueOf(type) });
						}
					}
				} while (cursor.moveToNext());
			}
			// The cursor is closed only after the loop, so it is still open while deleteWhere runs
			// on the same table.
			cursor.close();

			return events;
		} catch (ParseException e) {
			return null;
		}
	}

	// Runs one statement built from StringDecoderE. A ParseException is swallowed, so ensureSchema
	// relies on the later verifySchema call to learn whether the table exists.
	public static void createTable(SQLiteDatabase db) {
		try {
			int seed1 = StringDecoderE.seed();
			db.execSQL(StringDecoderE.decode(3, seed1 * 2 % seed1 != 0 ? StringDecoderE.decode(43, "") : ""));
		} catch (ParseException e) {
		}
	}

	public static void createIndex(SQLiteDatabase db) {
		try {
			int seed1 = StringTableA.seed();
			db.execSQL(StringTableA.decode(2, 2, seed1 * 5 % seed1 != 0 ? StringDecoder.decode("", 94, 116) : ""));
		} catch (ParseException e) {
		}
	}

	// Checks the schema by compiling, not running, a statement formatted with the PROJECTION
	// entries joined together. compileStatement throws if the table or a column is missing; that
	// exception is logged as an error and turned into false.
	public static boolean verifySchema(SQLiteDatabase db) {
		String blank = "";
		try {
			int seed1 = StringDecoderE.seed();
			String template = StringDecoderE.decode(3, seed1 * 4 % seed1 != 0 ? StringDecoderE.decode(83, "") : "");
			Object[] args = new Object[2];
			args[0] = TextUtils.join("", PROJECTION);
			int seed2 = StringDecoderE.seed();
			args[1] = StringDecoderE.decode(3, seed2 * 4 % seed2 == 0 ? "" : StringDecoderH.decode("", 60, 41));
			db.compileStatement(format(template, args));
			return true;
		} catch (Exception e) {
			Object[] args = new Object[1];
			int seed1 = StringDecoderE.seed();
			args[0] = StringDecoderE.decode(3, seed1 * 3 % seed1 != 0 ? StringDecoderH.decode("", 48, 90) : blank);
			int seed2 = StringDecoderE.seed();
			Logger2.error(LOG_TAG, e,
			              StringDecoderE.decode(2, seed2 * 2 % seed2 != 0 ? StringDecoderE.decode(122, "") : ""),
			              args);
			return false;
		}
	}

	// Creates the table and index only when the first check fails, then checks again, so the
	// result reflects the schema after creation. An exception during creation is logged as a
	// warning and leaves valid false.
	public static boolean ensureSchema(SQLiteDatabase db) {
		boolean valid = verifySchema(db);

		if (!valid) {
			try {
				createTable(db);
				createIndex(db);
				valid = verifySchema(db);
			} catch (Exception e) {
				Object[] args = new Object[1];
				int seed1 = StringDecoderH.seed();
				args[0] = StringDecoderH.decode(seed1 * 5 % seed1 == 0 ? "" : StringTableGA.decode(32, ""), 5, 67);
				int seed2 = StringDecoderH.seed();
				Logger2.warn(LOG_TAG,
				             e,
				             StringDecoderH.decode(seed2 * 5 % seed2 == 0 ? "" : StringTableGA.decode(106, ""), 6, 75),
				             args);
			}
		}

		return valid;
	}

	// Deletes the oldest rows of the given type so that a new row fits under the limit
	private void trimOldest(int currentCount, int maxAllowed, int eventType) {
		// limit is how many rows must go. With currentCount 1000 and maxAllowed 1000 it is 1. With
		// 1005 it is 6, which also clears any earlier excess.
		int limit = currentCount + 1 - maxAllowed;
		try {
			Object[] args = new Object[7];
			int seed1 = StringTableM.seed();
			args[0] = StringTableM.decode(13, 4, seed1 * 5 % seed1 == 0 ? "" : StringDecoderE.decode(61, ""));
			int seed2 = StringTableM.seed();
			args[1] = StringTableM.decode(72, 3, seed2 * 4 % seed2 == 0 ? "" : StringTableM.decode(125, 93, ""));
			int seed3 = StringTableM.seed();
			args[2] = StringTableM.decode(67, 2, seed3 * 4 % seed3 != 0 ? StringDecoderH.decode("", 105, 67) : "");
			int seed4 = StringTableM.seed();
			args[3] = StringTableM.decode(15, 3, seed4 * 4 % seed4 != 0 ? StringTableG.decode(102, 107, "") : "");
			// eventType and limit are formatted into the statement text as numbers, so the
			// Locale.ENGLISH in format keeps their digits plain ASCII.
			args[4] = eventType;
			int seed5 = StringTableM.seed();
			args[5] = StringTableM.decode(105, 4, seed5 * 2 % seed5 == 0 ? "" : StringTableJ.decode("", 26, 68));
			args[6] = limit;
			int seed6 = StringTableM.seed();
			deleteAllFor(format(StringTableM.decode(9, 3, seed6 * 4 % seed6 == 0 ? "" : StringTableA.decode(51, 7, "")), args));
		} catch (ParseException e) {
		}
	}

	// Rebuilds one event from the cursor's current row without moving the cursor. Any exception,
	// such as from the JSONArray or JSONObject parsing or from decryption, is logged and yields
	// null, which readEvents treats as a row to delete.
	public static AnalyticsEvent readEvent(Cursor cursor, Cipher2 cipher) {
		AnalyticsEvent event;
		try {
			int seed1 = StringHelper.seed();
			int typeRaw = cursor.getInt(cursor.getColumnIndex(StringHelper.decode(seed1 * 2 % seed1 != 0 ? StringDecoder.decode("", 82, 100) : "", 2)));
			int seed2 = StringHelper.seed();
			// Any non-zero stored value collapses to 1, so the later phInserted == 1 check covers
			// every non-zero value.
			int phInserted = cursor.getInt(cursor.getColumnIndex(StringHelper.decode(seed2 * 4 % seed2 == 0 ? "" : StringTableJ.decode("", 94, 49), 3))) == 0 ? 0 : 1;

			int seed3 = StringHelper.seed();
			Date timestamp = JsonConverter.parseDate(cursor.getString(cursor.getColumnIndex(StringHelper.decode(seed3 * 5 % seed3 == 0 ? "" : StringTableG.decode(19, 35, ""), 5))));
			int seed4 = StringHelper.seed();
			// Only a stored 1 counts as flagged; a 2, for example, reads as false. This matches
			// toContentValues, which writes only 1 or 0.
			boolean isFlagged = cursor.getInt(cursor.getColumnIndex(StringHelper.decode(seed4 * 3 % seed4 != 0 ? StringTableJ.decode("", 78, 53) : "", 2))) == 1;
			List<String> eventTags = Collections.emptyList();
			int seed5 = StringHelper.seed();
			JSONArray tags = new JSONArray(cursor.getString(cursor.getColumnIndex(StringHelper.decode(seed5 * 5 % seed5 == 0 ? "" : StringTableA.decode(110, 30, ""), 2))));
			if (tags.length() > 0) {
				eventTags = new ArrayList<>();
				for (int i = 0; i < tags.length(); i++) {
					eventTags.add(tags.getString(i));
				}
			}
			String payload = null;
			String transactionKey = null;
			// Without a cipher, the payload stays null and no transaction key is read, so the
			// event is built from tags and flags alone.
			if (cipher != null) {
				int seed6 = StringHelper.seed();
				payload = cipher.decrypt(cursor.getString(cursor.getColumnIndex(StringHelper.decode(seed6 * 3 % seed6 != 0 ? StringTableA.decode(49, 93, "") : "", 4))));
				if (!TextUtils.isEmpty(payload)) {
					JSONObject json = new JSONObject(payload);
					int seed7 = StringHelper.seed();
					// optString returns an empty string when the key is absent, which sends
					// construction to one of the later branches.
					transactionKey = json.optString(StringHelper.decode(seed7 * 4 % seed7 != 0 ? StringTableGA.decode(74, "") : "", 3));
				}
			}

			// The create overload is chosen by what was found. A non-empty transaction key wins
			// even over tags; otherwise non-empty tags are used; otherwise the three-argument
			// create is used and the flag is set afterwards.
			if (!TextUtils.isEmpty(transactionKey)) {
				event = AnalyticsEvent.create(timestamp, phInserted, typeRaw, eventTags, transactionKey, isFlagged);
			} else if (eventTags.size() > 0) {
				event = AnalyticsEvent.create(timestamp, phInserted, typeRaw, eventTags, isFlagged);
			} else {
				event = AnalyticsEvent.create(timestamp, phInserted, typeRaw);
				event.setFlagged(isFlagged);
			}
			int seed8 = StringHelper.seed();
			// The id and attempt count are copied from their columns after construction, since
			// none of the create overloads take them.
			event.setId(cursor.getInt(cursor.getColumnIndex(StringHelper.decode(seed8 * 4 % seed8 == 0 ? "" : StringTableM.decode(65, 68, ""), 6))));
			int seed9 = StringHelper.seed();
			event.setAttempts(cursor.getInt(cursor.getColumnIndex(StringHelper.decode(seed9 * 3 % seed9 == 0 ? "" : StringHelper.decode("", 56), 4))));
			event.setPayload(payload);

			// Events of type 1 carry encrypted primary and secondary data
			if (phInserted == 1 && cipher != null) {
				int seed10 = StringHelper.seed();
				String primaryData = cursor.getString(cursor.getColumnIndex(StringHelper.decode(seed10 * 3 % seed10 != 0 ? StringTableGA.decode(118, "") : "", 4)));
				event.setPrimaryData(cipher.decrypt(primaryData));
				int seed11 = StringHelper.seed();
				String secondaryData = cursor.getString(cursor.getColumnIndex(StringHelper.decode(seed11 * 3 % seed11 != 0 ? StringTableM.decode(53, 75, "") : "", 3)));
				// An empty secondary value is left unset rather than passed to decrypt.
				if (!TextUtils.isEmpty(secondaryData)) {
					event.setSecondaryData(cipher.decrypt(secondaryData));
				}
			}
		} catch (Exception e) {
			Object[] args = new Object[0];
			int seed1 = StringHelper.seed();
			Logger2.warn(LOG_TAG, e, StringHelper.decode(seed1 * 3 % seed1 == 0 ? "" : StringTableM.decode(68, 61, ""), 5), args);
			event = null;
		}

		return event;
	}

	// Locale.ENGLISH keeps %d and similar conversions in ASCII digits whatever the device locale,
	// because the result is SQL text. Returns null on ParseException.
	public static String format(String template, Object... args) {
		try {
			return String.format(Locale.ENGLISH, template, args);
		} catch (ParseException e) {
			return null;
		}
	}

	// cipher is dereferenced whenever the payload is non-null or the type is 1, so it must be
	// non-null in those cases. Returns null on ParseException, GeneralSecurityException or
	// UnsupportedEncodingException.
	public static ContentValues toContentValues(AnalyticsEvent event, Cipher2 cipher) {
		try {
			ContentValues contentValues = new ContentValues();
			String timestamp = JsonConverter.formatDate(event.getTimestamp());
			int seed1 = StringTableGA.seed();
			contentValues.put(StringTableGA.decode(4, seed1 * 3 % seed1 != 0 ? StringDecoderH.decode("", 114, 92) : ""), timestamp);
			Integer type = event.getType();
			int seed2 = StringTableGA.seed();
			contentValues.put(StringTableGA.decode(3, seed2 * 2 % seed2 != 0 ? StringDecoderB.decode("", 82) : ""), type);
			Integer id = event.getId();
			int seed3 = StringTableGA.seed();
			contentValues.put(StringTableGA.decode(2, seed3 * 2 % seed3 == 0 ? "" : StringTableM.decode(88, 10, "")), id);
			Integer status = event.getStatus();
			int seed4 = StringTableGA.seed();
			contentValues.put(StringTableGA.decode(4, seed4 * 4 % seed4 == 0 ? "" : StringDecoder.decode("", 11, 60)), status);
			int seed5 = StringTableGA.seed();
			contentValues.put(StringTableGA.decode(3, seed5 * 4 % seed5 != 0 ? StringDecoder.decode("", 78, 28) : ""),
			                  Integer.valueOf(event.isFlagged() ? 1 : 0));
			// Tags are stored as a JSON array string, which readEvent parses back with new
			// JSONArray. An empty tag list becomes an empty array.
			String tags = new JSONArray(event.getTags()).toString();
			int seed6 = StringTableGA.seed();
			contentValues.put(StringTableGA.decode(2, seed6 * 2 % seed6 == 0 ? "" : StringTableJ.decode("", 81, 124)), tags);
			// With a null payload, this column is left out of the values entirely instead of being
			// written as null.
			if (event.getPayload() != null) {
				String payload = cipher.encrypt(event.getPayload());
				int seed7 = StringTableGA.seed();
				contentValues.put(StringTableGA.decode(5, seed7 * 5 % seed7 == 0 ? "" : StringTableA.decode(37, 83, "")), payload);
			}
			// Type 1 stores both data fields encrypted. Other types write null and an empty string
			// under two column names.
			if (event.getType() == 1) {
				String primaryData = cipher.encrypt(event.getPrimaryData());
				int seed8 = StringTableGA.seed();
				contentValues.put(StringTableGA.decode(4, seed8 * 4 % seed8 != 0 ? StringDecoderE.decode(80, "") : ""), primaryData);
				String secondaryData = cipher.encrypt(event.getSecondaryData());
				int seed9 = StringTableGA.seed();
				contentValues.put(StringTableGA.decode(2, seed9 * 5 % seed9 == 0 ? "" : StringTableG.decode(50, 65, "")), secondaryData);
			} else {
				int seed8 = StringTableGA.seed();
				contentValues.put(StringTableGA.decode(5, seed8 * 4 % seed8 != 0 ? StringTableJ.decode("", 14, 121) : ""), (String) null);
				int seed9 = StringTableGA.seed();
				contentValues.put(StringTableGA.decode(6, seed9 * 3 % seed9 == 0 ? "" : StringTableM.decode(11, 16, "")), "");
			}

			return contentValues;
		} catch (ParseException | java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e) {
			return null;
		}
	}
}
