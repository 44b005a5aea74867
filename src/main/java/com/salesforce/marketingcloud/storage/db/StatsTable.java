/*
 * Keeps analytics stat records in one SQLite table through the TableAccessor base, as the
 * StatsStore implementation. Records become rows through toContentValues, which passes the payload
 * JSON through cipher.b. Rows come back through fromCursor, which passes the stored string through
 * cipher.a before parsing it. The pending queries run inside a transaction that writes 1 into one
 * column for every row they return, and markFailed writes 0 into a column for given ids. Static
 * helpers create, verify, rebuild and drop the table, and many methods log their exceptions under
 * logTag and return 0, null or an empty list.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import textcipher.BatchStrings;
import textcipher.ColumnStrings;
import textcipher.SchemaStrings;
import textcipher.SpareStrings;
import textcipher.TagStrings;

import textcodec.BackupStrings;
import textcodec.CursorStrings;
import textcodec.StatementStrings;

import textcrypt.SelectionStrings;

import textmask.TableStrings;

import com.salesforce.marketingcloud.analytics.stats.StatsPayload;
import com.salesforce.marketingcloud.analytics.stats.StatsRecord;
import com.salesforce.marketingcloud.storage.StatsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressLint("Range")
public class StatsTable extends TableAccessor implements StatsStore {
  public static final String EMPTY = "";
  /**
   * Stays null when decoding the tag throws CodecParseException, so later log calls then get a
   * null tag.
   */
  public static final String logTag;
  static {
    String tag = null;
    try {
      int acst = TagStrings.seed();
      // For any nonzero seed, acst * 3 % acst is 0 (seed 7 gives 21 % 7 = 0), so this argument is
      // the empty string and the other decode call never runs; the same holds for each seed test
      // in this class.
      tag = com.salesforce.marketingcloud.g_2.a(TagStrings.decode(121, 4,
          acst * 3 % acst == 0 ? "" : SelectionStrings.decode(104, "")));
    } catch (CodecParseException ignored) {
    }
    logTag = tag;
  }

  public StatsTable(SQLiteDatabase database) {
    super(database);
  }

  @Override public String getTableName() {
    int acst = TableStrings.seed();
    return TableStrings.decode(acst * 4 % acst != 0 ? BatchStrings.decode(100, 119, "") : "", 4);
  }

  /**
   * Passes a null selection to deleteAllFor and returns its count, or 0 when decoding throws.
   */
  @Override public int clear() {
    try {
      return deleteAllFor(null);
    } catch (CodecParseException ignored) {
    }
    return 0;
  }

  @Override public void delete(String[] ids) {
    // An empty array does nothing, and a null array throws at ids.length; any exception inside is
    // logged with the table name and not rethrown.
    if (ids.length > 0) {
      try {
        int deleted = deleteByIds(getTableName(), Arrays.asList(ids));
        int acst = ColumnStrings.seed();
        com.salesforce.marketingcloud.g_2.c(logTag,
            ColumnStrings.decode(58, 3, acst * 4 % acst != 0 ? StatementStrings.decode(75, "") : ""),
            ids.length, deleted);
      } catch (Exception ex) {
        int acst = ColumnStrings.seed();
        com.salesforce.marketingcloud.g_2.e(logTag,
            ColumnStrings.decode(31, 3, acst * 4 % acst != 0 ? TagStrings.decode(16, 71, "") : ""), getTableName());
      }
    }
  }

  /**
   * Builds a record from the cursor's current row; any exception while reading or parsing is
   * logged and gives null, so list callers can receive null entries.
   */
  public static StatsRecord fromCursor(Cursor cursor,
      com.salesforce.marketingcloud.util.c cipher) {
    StatsRecord record;
    try {
      int acst = CursorStrings.seed();
      int statId = cursor.getInt(cursor.getColumnIndex(
          CursorStrings.decode(acst * 4 % acst != 0 ? CursorStrings.decode("", 74) : "", 2)));
      int acst1 = CursorStrings.seed();
      int count = cursor.getInt(cursor.getColumnIndex(
          CursorStrings.decode(acst1 * 5 % acst1 != 0 ? CursorStrings.decode("", 113) : "", 5)));
      Date dt;
      {
        int acst2 = CursorStrings.seed();
        // The date column holds epoch milliseconds, the value written by toContentValues from
        // getDate().getTime().
        dt = new Date(cursor.getLong(cursor.getColumnIndex(
            CursorStrings.decode(acst2 * 5 % acst2 == 0 ? "" : CursorStrings.decode("", 93), 3))));
      }
      int acst3 = CursorStrings.seed();
      StatsPayload payload =
          StatsPayload.fromJson(cipher.a(cursor.getString(cursor.getColumnIndex(
              CursorStrings.decode(acst3 * 3 % acst3 == 0 ? "" : BatchStrings.decode(63, 52, ""), 4)))));
      int acst4 = CursorStrings.seed();
      // The last argument is true only when the stored int is exactly 1, matching the 1 or 0 that
      // toContentValues writes.
      record = StatsRecord.create(statId, count, dt, payload,
          cursor.getInt(cursor.getColumnIndex(
              CursorStrings.decode(acst4 * 3 % acst4 == 0 ? "" : TagStrings.decode(55, 24, ""), 1))) == 1);
    } catch (Exception ex) {
      int acst5 = CursorStrings.seed();
      com.salesforce.marketingcloud.g_2.b(logTag, ex,
          CursorStrings.decode(acst5 * 4 % acst5 == 0 ? "" : SchemaStrings.decode("", 103, 59), 4),
          new Object[0]);
      record = null;
    }
    return record;
  }

  /**
   * Reads every row that sql returns into records, then writes 1 into one column for those rows'
   * ids in the same transaction, so reading and flagging are committed together or not at all;
   * with no rows it returns an empty list.
   */
  private List<StatsRecord> queryStats(
      com.salesforce.marketingcloud.util.c cipher, String sql) {
    List<StatsRecord> stats = Collections.emptyList();

    database.beginTransaction();

    Cursor cursor = database.rawQuery(sql, null);

    if (cursor != null) {
      if (cursor.moveToFirst()) {
        int size = cursor.getCount();
        int acst6 = BatchStrings.seed();
        // The id column index is looked up once and reused for every row.
        int idIdx = cursor.getColumnIndex(
            BatchStrings.decode(1, 6, acst6 * 2 % acst6 == 0 ? "" : BackupStrings.decode("", 122, 86)));
        stats = new ArrayList<>(size);
        String[] ids = new String[size];

        int i = 0;
        do {
          StatsRecord sr = StatsTable.fromCursor(cursor, cipher);
          stats.add(sr);
          // Records and ids are filled in the same order, so ids[k] is the id of the row that
          // produced the k-th record.
          ids[i] = cursor.getString(idIdx);
        } while (cursor.moveToNext() && i++ < size);

        // Flag every row that was just read.
        ContentValues cv = new ContentValues();
        int acst7 = BatchStrings.seed();
        cv.put(BatchStrings.decode(5, 82, acst7 * 4 % acst7 != 0 ? CursorStrings.decode("", 80) : ""), 1);
        try {
          updateByIds(cv, Arrays.asList(ids));
          // Marked successful only after the update succeeds; if the update throws, endTransaction
          // rolls back and the rows keep their old flag value.
          database.setTransactionSuccessful();
        } catch (Exception ex) {
          int acst8 = BatchStrings.seed();
          com.salesforce.marketingcloud.g_2.e(logTag,
              BatchStrings.decode(3, 3, acst8 * 4 % acst8 == 0 ? "" : SelectionStrings.decode(80, "")),
              getTableName());
        }
      }
      // Runs whether or not the cursor had rows, so the cursor is closed and the transaction ended
      // in both cases.
      cursor.close();
      database.endTransaction();
    }

    return stats;
  }

  /**
   * Reads rows without a transaction and without flagging them; a null cursor or no rows gives an
   * empty list, and null comes back only when decoding the query throws.
   */
  @Override public List<StatsRecord> getOpenStats(
      com.salesforce.marketingcloud.util.c cipher) {
    try {
      List<StatsRecord> stats = Collections.emptyList();

      Cursor cursor;
      {
        int acst9 = ColumnStrings.seed();
        cursor = database.rawQuery(
            ColumnStrings.decode(33, 3, acst9 * 2 % acst9 != 0 ? CursorStrings.decode("", 8) : ""), null);
      }

      if (cursor != null) {
        if (cursor.moveToFirst()) {
          stats = new ArrayList<>(cursor.getCount());
          do {
            stats.add(StatsTable.fromCursor(cursor, cipher));
          } while (cursor.moveToNext());
        }
        cursor.close();
      }

      return stats;
    } catch (CodecParseException ignored) {
    }
    return null;
  }

  @Override public List<StatsRecord> getPendingStats(
      com.salesforce.marketingcloud.util.c cipher) {
    try {
      int acst10 = SelectionStrings.seed();
      // Delegates to queryStats, so the returned rows are flagged as read; null comes back only
      // when decoding throws.
      return queryStats(cipher,
          SelectionStrings.decode(5, acst10 * 3 % acst10 != 0 ? StatementStrings.decode(30, "") : ""));
    } catch (CodecParseException ignored) {
    }
    return null;
  }

  @Override public List<StatsRecord> getPendingInternalStats(
      com.salesforce.marketingcloud.util.c cipher) {
    try {
      int acst11 = SelectionStrings.seed();
      // Same path as getPendingStats, with the query taken from its own decode call.
      return queryStats(cipher,
          SelectionStrings.decode(5, acst11 * 5 % acst11 == 0 ? "" : BackupStrings.decode("", 36, 106)));
    } catch (CodecParseException ignored) {
    }
    return null;
  }

  @Override public void markFailed(String[] ids) {
    // An empty array does nothing; otherwise 0 is written into one column for the given ids, and
    // an update failure is only logged.
    if (ids.length > 0) {
      ContentValues cv = new ContentValues();
      int acst12 = SchemaStrings.seed();
      cv.put(SchemaStrings.decode(acst12 * 2 % acst12 == 0 ? "" : SchemaStrings.decode("", 63, 55), 2, 91), 0);
      try {
        updateByIds(cv, Arrays.asList(ids));
      } catch (Exception ex) {
        int acst13 = SchemaStrings.seed();
        com.salesforce.marketingcloud.g_2.e(logTag,
            SchemaStrings.decode(acst13 * 2 % acst13 != 0 ? BatchStrings.decode(86, 88, "") : "", 2, 106),
            getTableName());
      }
    }
  }

  @Override public void save(StatsRecord record,
      com.salesforce.marketingcloud.util.c cipher) {
    try {
      // Converting first means the same values serve both the update and the insert.
      ContentValues cv = toContentValues(record, cipher);
      // Update the existing row first; insert only when nothing was updated.
      if (record.getId() != null) {
        int acst14 = ColumnStrings.seed();
        // Updates by id; when no row matches, the method falls through and inserts the values, id
        // included.
        if (updateRows(cv, ColumnStrings.decode(70, 4, acst14 * 3 % acst14 == 0 ? "" : SpareStrings.decode("", 67, 73)),
            new String[] { record.getId().toString() }) != 0) {
          return;
        }
      }
      // Records without an id go straight to insert.
      insertRow(cv);
    } catch (CodecParseException ignored) {
    }
  }

  @Override public int deleteExpired() {
    try {
      int acst16 = SelectionStrings.seed();
      // The third argument is a cutoff of now minus 1209600000 ms, which is 14 days (14 ×
      // 86400000); at now = 2000000000000 it is 1998790400000. Returns the deleted count, or 0
      // after logging any exception.
      return deleteWhere(SelectionStrings.decode(3, acst16 * 5 % acst16 == 0 ? "" : CursorStrings.decode("", 72)),
          new String[] { String.valueOf(106), String.valueOf(107), String.valueOf((System.currentTimeMillis() - 1209600000)) });
    } catch (Exception ex) {
      int acst17 = SelectionStrings.seed();
      com.salesforce.marketingcloud.g_2.b(logTag, ex,
          SelectionStrings.decode(5, acst17 * 2 % acst17 != 0 ? BatchStrings.decode(118, 23, "") : ""),
          new Object[0]);
    }
    return 0;
  }

  public static ContentValues toContentValues(StatsRecord record,
      com.salesforce.marketingcloud.util.c cipher) {
    try {
      ContentValues cv = new ContentValues();
      // The id column is written only when the record has one.
      if (record.getId() != null) {
        int acst18 = ColumnStrings.seed();
        cv.put(ColumnStrings.decode(85, 2, acst18 * 4 % acst18 != 0 ? SpareStrings.decode("", 83, 120) : ""),
            record.getId());
      }
      {
        int acst19 = ColumnStrings.seed();
        cv.put(ColumnStrings.decode(65, 2, acst19 * 3 % acst19 == 0 ? "" : SchemaStrings.decode("", 108, 2)),
            record.getCount());
      }
      {
        int acst20 = ColumnStrings.seed();
        cv.put(ColumnStrings.decode(29, 2, acst20 * 5 % acst20 == 0 ? "" : SchemaStrings.decode("", 12, 33)),
            record.getDate().getTime());
      }
      {
        int acst21 = ColumnStrings.seed();
        // The stored value is the payload JSON after cipher.b, which fromCursor reads back through
        // cipher.a.
        cv.put(ColumnStrings.decode(118, 5, acst21 * 4 % acst21 == 0 ? "" : BackupStrings.decode("", 78, 57)),
            cipher.b(record.getPayload().toJsonString()));
      }
      {
        int acst22 = ColumnStrings.seed();
        // The sent flag is stored as 1 or 0.
        cv.put(ColumnStrings.decode(1, 5, acst22 * 5 % acst22 == 0 ? "" : SpareStrings.decode("", 73, 104)),
            record.isSent() ? 1 : 0);
      }
      return cv;
    } catch (CodecParseException | java.security.GeneralSecurityException | java.io.UnsupportedEncodingException ignored) {
    }
    return null;
  }

  public static void createTable(SQLiteDatabase database) {
    try {
      int acst23 = SchemaStrings.seed();
      // Runs the decoded SQL; a decoding failure is ignored and nothing runs.
      database.execSQL(SchemaStrings.decode(acst23 * 5 % acst23 == 0 ? "" : BackupStrings.decode("", 89, 34), 3, 65));
    } catch (CodecParseException ignored) {
    }
  }

  public static boolean verifySchema(SQLiteDatabase database) {
    try {
      int acst = CursorStrings.seed();
      // Compiles a statement without executing it, so a missing table or column shows up as an
      // exception, which is logged and turns into false.
      database.compileStatement(CursorStrings.decode(acst * 5 % acst == 0 ? "" : TableStrings.decode("", 83), 3));
      return true;
    } catch (Exception ex) {
      int acst24 = CursorStrings.seed();
      String detail = CursorStrings.decode(acst24 * 5 % acst24 == 0 ? "" : StatementStrings.decode(63, ""), 5);
      int acst25 = CursorStrings.seed();
      com.salesforce.marketingcloud.g_2.e(logTag, ex,
          CursorStrings.decode(acst25 * 2 % acst25 == 0 ? "" : BackupStrings.decode("", 52, 109), 4), detail);
    }
    return false;
  }

  // Rebuilds the table when the schema check fails, then checks again.
  public static boolean ensureSchema(SQLiteDatabase database) {
    // The first check decides whether any rebuild runs at all.
    boolean valid = verifySchema(database);
    if (!valid) {
      try {
        createTable(database);
        dropTable(database);
        // The result reflects the second check; an exception during the rebuild leaves it false
        // after logging.
        valid = verifySchema(database);
      } catch (Exception ex) {
        int acst26 = TableStrings.seed();
        String detail = TableStrings.decode(acst26 * 3 % acst26 != 0 ? ColumnStrings.decode(78, 121, "") : "", 3);
        int acst27 = TableStrings.seed();
        com.salesforce.marketingcloud.g_2.b(logTag, ex,
            TableStrings.decode(acst27 * 4 % acst27 != 0 ? TableStrings.decode("", 8) : "", 5), detail);
      }
    }
    return valid;
  }

  public static void dropTable(SQLiteDatabase database) {
    try {
      int acst28 = StatementStrings.seed();
      // Runs the decoded SQL; a decoding failure is ignored and nothing runs.
      database.execSQL(StatementStrings.decode(4, acst28 * 4 % acst28 == 0 ? "" : CursorStrings.decode("", 58)));
    } catch (CodecParseException ignored) {
    }
  }
}
