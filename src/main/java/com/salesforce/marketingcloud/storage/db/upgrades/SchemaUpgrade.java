/*
 * Runs five schema-migration steps on a SQLiteDatabase, and upgrade fixes their order: copyRows,
 * rebuildTable, migrateFlags, updateColumn, applyStatements. Each step opens its own transaction
 * with beginTransaction and closes it in a finally block with endTransaction, so each step commits
 * or rolls back on its own. SQL text, table names and column names are built at run time by
 * decoder calls. When a step hits an exception, it logs through SdkLog under TAG, runs recovery
 * statements and marks the transaction successful, so the recovery is committed in place of the
 * failed work. copyRows and migrateFlags walk a cursor and insert rows one at a time; copyRows
 * gets one of its values from readIntColumn.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cipher.DualKeyDecoder;
import cipher.IndexDecoder;
import cipher.ShiftDecoder;
import codec.MaskDecoder;
import codec.OffsetDecoder;
import codec.PairDecoder;
import codec.SqlDecoder;
import codec.StatementDecoder;
import com.salesforce.marketingcloud.SdkLog;
import strings.TagDecoder;
import text.ColumnDecoder;

/**
 * 数据库结构升级步骤。
 *
 * 说明:
 * - 每一步都在事务中执行,失败时记录日志并执行回退语句。
 * - SQL 语句与列名均在运行时解码。
 */
public final class SchemaUpgrade {
  /**
   * Log tag shared by every SdkLog call in the class; it is assigned once in the static block and
   * stays null if building it throws SchemaUpgrade$ArrayOutOfBoundsException.
   */
  public static final String TAG;

  static {
    // Starts as null so the final field still gets a value when the try block below is left early
    // by the caught exception.
    String tag = null;
    try {
      int key = TagDecoder.key();
      tag = SdkLog.tag(TagDecoder.decode(3,
          key * 4 % key != 0 ? MaskDecoder.decode(20, 56, "") : ""));
    } catch (SchemaUpgrade$ArrayOutOfBoundsException ignored) {
    }
    TAG = tag;
  }

  /**
   * 读取字符串列,去除两种模式后解析为整数。
   */
  public static int readIntColumn(Cursor cursor) {
    // Reads one string column from the cursor's current row, removes every match of two regex
    // patterns in turn, trims the rest and parses it with Integer.parseInt; only
    // SchemaUpgrade$ArrayOutOfBoundsException is caught here, so a null column value or a
    // non-numeric remainder throws to the caller.
    try {
      int key = ColumnDecoder.key();
      String column = key * 4 % key == 0 ? "" : DualKeyDecoder.decode("", 120, 46);
      // Value returned instead of a parsed number when the containment checks below take the early
      // exit.
      int fallback = 5;
      String string = cursor.getString(cursor.getColumnIndex(ColumnDecoder.decode(column, 5)));
      if (string.contains("")) {
        return !string.contains("") ? 2 : fallback;
      }
      key = ColumnDecoder.key();
      // replaceAll treats the decoded text as a regular expression, not as literal text.
      String stripped = string.replaceAll(ColumnDecoder.decode(
          key * 5 % key != 0 ? SqlDecoder.decode(77, 99, "") : "", 1), "");
      key = ColumnDecoder.key();
      return Integer.parseInt(stripped.replaceAll(ColumnDecoder.decode(
          key * 2 % key != 0 ? DualKeyDecoder.decode("", 106, 72) : "", 4), "").trim());
    } catch (SchemaUpgrade$ArrayOutOfBoundsException e) {
      // 0 is the result when building a column name or pattern throws
      // SchemaUpgrade$ArrayOutOfBoundsException.
      return 0;
    }
  }

  public static void applyStatements(SQLiteDatabase database) {
    try {
      // Both statements below commit together or not at all.
      database.beginTransaction();
      int key = StatementDecoder.key();
      database.execSQL(StatementDecoder.decode(5, 114,
          key * 4 % key != 0 ? IndexDecoder.decode(121, "") : ""));
      key = StatementDecoder.key();
      database.execSQL(StatementDecoder.decode(5, 82,
          key * 4 % key != 0 ? DualKeyDecoder.decode("", 69, 51) : ""));
      database.setTransactionSuccessful();
    } catch (SQLException e) {
      // Only SQLException is handled; the error is logged before the two recovery statements run.
      int key = StatementDecoder.key();
      SdkLog.error(TAG, e, StatementDecoder.decode(3, 122,
          key * 2 % key == 0 ? "" : ColumnDecoder.decode("", 27)));
      key = StatementDecoder.key();
      database.execSQL(StatementDecoder.decode(4, 74,
          key * 5 % key != 0 ? StatementDecoder.decode(91, 86, "") : ""));
      key = StatementDecoder.key();
      database.execSQL(StatementDecoder.decode(6, 35,
          key * 3 % key == 0 ? "" : MaskDecoder.decode(103, 85, "")));
      // Commits the recovery statements; if either of them throws, the exception leaves this
      // method after endTransaction, and the transaction is rolled back because it was never
      // marked successful.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * 建立新表并逐行复制旧表数据;失败时执行回退语句。
   */
  public static void copyRows(SQLiteDatabase database) {
    // Built once, before the transaction, so the main path and the recovery path run the same
    // statement.
    int key = SqlDecoder.key();
    String fallbackSql = SqlDecoder.decode(21, 4,
        key * 3 % key != 0 ? ShiftDecoder.decode("", 120) : "");
    try {
      try {
        database.beginTransaction();
        key = SqlDecoder.key();
        database.execSQL(SqlDecoder.decode(101, 1,
            key * 5 % key != 0 ? ColumnDecoder.decode("", 37) : ""));
        key = SqlDecoder.key();
        database.execSQL(SqlDecoder.decode(104, 4,
            key * 5 % key == 0 ? "" : OffsetDecoder.decode("", 60, 76)));
        key = SqlDecoder.key();
        database.execSQL(SqlDecoder.decode(119, 4,
            key * 2 % key == 0 ? "" : PairDecoder.decode("", 27, 71)));
        // The same statement also runs in the normal path, after the three setup statements and
        // before rows are read.
        database.execSQL(fallbackSql);
        key = SqlDecoder.key();
        // Reads the source rows with no bind arguments; a null cursor skips the copy loop and goes
        // straight to the closing statement.
        Cursor cursor = database.rawQuery(SqlDecoder.decode(59, 3,
            key * 4 % key != 0 ? ColumnDecoder.decode("", 27) : ""), null);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            do {
              // A new ContentValues for each row, so no value from an earlier row carries into the
              // next insert.
              ContentValues values = new ContentValues();
              try {
                key = SqlDecoder.key();
                String column1 = SqlDecoder.decode(87, 3,
                    key * 3 % key == 0 ? "" : StatementDecoder.decode(92, 45, ""));
                key = SqlDecoder.key();
                // The column named by column1 takes an int read from a source column; the other
                // put calls pair target and source names in the same way.
                values.put(column1,
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex(SqlDecoder.decode(24, 5,
                        key * 2 % key == 0 ? "" : MaskDecoder.decode(88, 55, ""))))));
                key = SqlDecoder.key();
                String column2 = SqlDecoder.decode(5, 2,
                    key * 3 % key != 0 ? MaskDecoder.decode(74, 123, "") : "");
                key = SqlDecoder.key();
                values.put(column2,
                    cursor.getString(cursor.getColumnIndex(SqlDecoder.decode(58, 3,
                        key * 2 % key != 0 ? MaskDecoder.decode(61, 116, "") : ""))));
                key = SqlDecoder.key();
                String column3 = SqlDecoder.decode(32, 3,
                    key * 4 % key != 0 ? TagDecoder.decode(83, "") : "");
                key = SqlDecoder.key();
                values.put(column3,
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex(SqlDecoder.decode(83, 3,
                        key * 4 % key != 0 ? ShiftDecoder.decode("", 111) : "")))));
                key = SqlDecoder.key();
                // This value comes from readIntColumn rather than straight from the cursor, so it
                // is either the fallback 5, a parsed number or 0.
                values.put(SqlDecoder.decode(118, 3,
                    key * 5 % key != 0 ? DualKeyDecoder.decode("", 85, 20) : ""),
                    Integer.valueOf(readIntColumn(cursor)));
                key = SqlDecoder.key();
                String column4 = SqlDecoder.decode(90, 5,
                    key * 4 % key == 0 ? "" : ColumnDecoder.decode("", 113));
                key = SqlDecoder.key();
                values.put(column4,
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex(SqlDecoder.decode(76, 1,
                        key * 4 % key != 0 ? IndexDecoder.decode(87, "") : "")))));
                key = SqlDecoder.key();
                String column5 = SqlDecoder.decode(2, 2,
                    key * 2 % key != 0 ? PairDecoder.decode("", 4, 25) : "");
                key = SqlDecoder.key();
                values.put(column5,
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex(SqlDecoder.decode(92, 1,
                        key * 2 % key == 0 ? "" : OffsetDecoder.decode("", 112, 106))))));
                key = SqlDecoder.key();
                String column6 = SqlDecoder.decode(5, 3,
                    key * 5 % key == 0 ? "" : TagDecoder.decode(30, ""));
                key = SqlDecoder.key();
                values.put(column6,
                    cursor.getString(cursor.getColumnIndex(SqlDecoder.decode(109, 4,
                        key * 5 % key != 0 ? PairDecoder.decode("", 92, 109) : ""))));
                key = SqlDecoder.key();
                String column7 = SqlDecoder.decode(47, 3,
                    key * 3 % key != 0 ? ColumnDecoder.decode("", 12) : "");
                key = SqlDecoder.key();
                values.put(column7,
                    cursor.getString(cursor.getColumnIndex(SqlDecoder.decode(118, 3,
                        key * 5 % key == 0 ? "" : MaskDecoder.decode(38, 84, "")))));
                key = SqlDecoder.key();
                String table;
                if (key * 4 % key == 0) {
                  table = "";
                } else {
                  table = DualKeyDecoder.decode("", 48, 21);
                }
                // SQLiteDatabase.insert reports constraint failures by returning -1 rather than
                // throwing, and the return value is not checked here.
                database.insert(SqlDecoder.decode(114, 5, table), null, values);
              } catch (Exception e) {
                // 单行复制失败只记录日志,继续下一行
                key = SqlDecoder.key();
                // The catch is inside the loop, so a row that fails (for example a
                // NumberFormatException from readIntColumn) is logged and skipped, and copying
                // continues with the next row.
                SdkLog.error(TAG, e, SqlDecoder.decode(107, 5,
                    key * 2 % key != 0 ? ShiftDecoder.decode("", 9) : ""));
              }
            } while (cursor.moveToNext());
          }
          // The cursor is closed once the loop has visited every row.
          cursor.close();
        }
        key = SqlDecoder.key();
        // Runs once, after all rows are copied, still inside the same transaction.
        database.execSQL(SqlDecoder.decode(25, 2,
            key * 4 % key != 0 ? IndexDecoder.decode(51, "") : ""));
        database.setTransactionSuccessful();
      } catch (SQLException e) {
        // Any SQLException from the setup statements, the query or the closing statement ends up
        // here; rows already inserted are discarded unless the recovery below commits.
        key = SqlDecoder.key();
        SdkLog.error(TAG, e, SqlDecoder.decode(57, 3,
            key * 2 % key != 0 ? ColumnDecoder.decode("", 97) : ""));
        try {
          // Reruns the statement built at the start; only if it succeeds is the transaction
          // committed.
          database.execSQL(fallbackSql);
          database.setTransactionSuccessful();
        } catch (SQLException e2) {
          key = SqlDecoder.key();
          // If the recovery also fails, the transaction is not marked successful, so
          // endTransaction rolls everything back.
          SdkLog.error(TAG, e2, SqlDecoder.decode(44, 3,
              key * 3 % key != 0 ? ShiftDecoder.decode("", 9) : ""));
        }
      }
    } finally {
      // Always called, so a transaction opened above is never left open.
      database.endTransaction();
    }
  }

  public static void updateColumn(SQLiteDatabase database) {
    try {
      database.beginTransaction();
      // Capacity 1 matches the single value that is set.
      ContentValues values = new ContentValues(1);
      int key = StatementDecoder.key();
      values.put(StatementDecoder.decode(5, 20,
          key * 5 % key != 0 ? DualKeyDecoder.decode("", 47, 119) : ""),
          Integer.valueOf(8));
      key = StatementDecoder.key();
      // The null where clause and null arguments apply the value 8 to every row of the table.
      database.update(StatementDecoder.decode(4, 54,
          key * 4 % key != 0 ? OffsetDecoder.decode("", 28, 64) : ""),
          values, null, null);
      database.setTransactionSuccessful();
    } catch (Exception e) {
      // Unlike the other steps, any Exception is caught here, and it is logged as a warning, not
      // as an error.
      int key = StatementDecoder.key();
      SdkLog.warn(TAG, e, StatementDecoder.decode(4, 8,
          key * 3 % key == 0 ? "" : DualKeyDecoder.decode("", 71, 2)));
      try {
        key = StatementDecoder.key();
        database.execSQL(StatementDecoder.decode(4, 58,
            key * 4 % key == 0 ? "" : DualKeyDecoder.decode("", 52, 24)));
        // Commits the recovery statement; if it throws, the error is logged and the transaction
        // rolls back.
        database.setTransactionSuccessful();
      } catch (Exception e2) {
        key = StatementDecoder.key();
        SdkLog.error(TAG, e2, StatementDecoder.decode(1, 91,
            key * 5 % key != 0 ? ShiftDecoder.decode("", 75) : ""));
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * 将两个标志列合并为级别(2 / 1 / 0),级别大于 0 的行写入新表。
   */
  public static void migrateFlags(SQLiteDatabase database) {
    int key = ColumnDecoder.key();
    // Built once so the same statement can run at the start of the transaction and again after the
    // recovery statement.
    String createSql = ColumnDecoder.decode(key * 2 % key == 0
        ? "" : ShiftDecoder.decode("", 13), 4);
    try {
      try {
        database.beginTransaction();
        database.execSQL(createSql);
        key = ColumnDecoder.key();
        Cursor cursor = database.rawQuery(ColumnDecoder.decode(
            key * 3 % key != 0 ? IndexDecoder.decode(119, "") : "", 1), null);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            do {
              key = ColumnDecoder.key();
              // A flag counts as set only when the stored int is exactly 1; 0, 2 and -1 all count
              // as unset.
              boolean primaryFlag = cursor.getInt(cursor.getColumnIndex(ColumnDecoder.decode(
                  key * 2 % key != 0 ? ShiftDecoder.decode("", 84) : "", 3))) == 1;
              key = ColumnDecoder.key();
              boolean secondaryFlag = cursor.getInt(cursor.getColumnIndex(ColumnDecoder.decode(
                  key * 4 % key != 0 ? SqlDecoder.decode(36, 74, "") : "", 5))) == 1;
              key = ColumnDecoder.key();
              String string = cursor.getString(cursor.getColumnIndex(ColumnDecoder.decode(
                  key * 2 % key != 0 ? MaskDecoder.decode(105, 88, "") : "", 3)));
              int level;
              // The primary flag wins: primary 1 with secondary 1 gives level 2, primary 0 with
              // secondary 1 gives level 1, and both 0 gives level 0.
              if (primaryFlag) {
                level = 2;
              } else if (secondaryFlag) {
                level = 1;
              } else {
                level = 0;
              }
              ContentValues values = new ContentValues();
              // Rows with level 0 are read but not written to the new table.
              if (level > 0) {
                try {
                  key = ColumnDecoder.key();
                  values.put(ColumnDecoder.decode(
                      key * 3 % key == 0 ? "" : OffsetDecoder.decode("", 98, 68), 4), string);
                  key = ColumnDecoder.key();
                  values.put(ColumnDecoder.decode(
                      key * 3 % key == 0 ? "" : MaskDecoder.decode(47, 89, ""), 1),
                      Integer.valueOf(level));
                  key = ColumnDecoder.key();
                  database.insert(ColumnDecoder.decode(
                      key * 4 % key == 0 ? "" : SqlDecoder.decode(38, 6, ""), 1), null, values);
                } catch (Exception e) {
                  key = ColumnDecoder.key();
                  // The failing row's string is passed to the log call as an extra argument, and
                  // the loop moves on to the next row.
                  SdkLog.warn(TAG, e, ColumnDecoder.decode(
                      key * 2 % key == 0 ? "" : OffsetDecoder.decode("", 21, 80), 5), string);
                }
              }
            } while (cursor.moveToNext());
          }
          cursor.close();
        }
        database.setTransactionSuccessful();
      } catch (SQLException e) {
        key = ColumnDecoder.key();
        // Only SQLException reaches this path; the recovery statement runs first and the create
        // statement runs after it.
        SdkLog.error(TAG, e, ColumnDecoder.decode(
            key * 4 % key == 0 ? "" : IndexDecoder.decode(3, ""), 3));
        try {
          key = ColumnDecoder.key();
          database.execSQL(ColumnDecoder.decode(
              key * 2 % key == 0 ? "" : IndexDecoder.decode(21, ""), 4));
          database.execSQL(createSql);
          database.setTransactionSuccessful();
        } catch (Exception e2) {
          key = ColumnDecoder.key();
          // If recovery fails, the transaction is not marked successful and endTransaction rolls
          // it back.
          SdkLog.error(TAG, e2, ColumnDecoder.decode(
              key * 3 % key != 0 ? ShiftDecoder.decode("", 18) : "", 5));
        }
      }
    } finally {
      database.endTransaction();
    }
  }

  public static void rebuildTable(SQLiteDatabase database) {
    int key = SqlDecoder.key();
    // Built before the transaction so both the normal path and the recovery path use the same
    // statement.
    String fallbackSql = SqlDecoder.decode(71, 4,
        key * 5 % key != 0 ? MaskDecoder.decode(19, 49, "") : "");
    try {
      database.beginTransaction();
      key = SqlDecoder.key();
      database.execSQL(SqlDecoder.decode(10, 2,
          key * 5 % key == 0 ? "" : MaskDecoder.decode(56, 73, "")));
      key = SqlDecoder.key();
      // The same column list is put into both statements built below, so the column sets they name
      // stay in step.
      String columns = SqlDecoder.decode(80, 3,
          key * 4 % key != 0 ? SqlDecoder.decode(8, 88, "") : "");
      StringBuilder builder = new StringBuilder();
      key = SqlDecoder.key();
      builder.append(SqlDecoder.decode(122, 5,
          key * 2 % key == 0 ? "" : OffsetDecoder.decode("", 67, 104))).append(columns);
      key = SqlDecoder.key();
      // The first statement is built by joining a decoded prefix, the column list and a decoded
      // suffix.
      database.execSQL(builder.append(SqlDecoder.decode(39, 4,
          key * 3 % key == 0 ? "" : DualKeyDecoder.decode("", 79, 13))).toString());
      key = SqlDecoder.key();
      database.execSQL(SqlDecoder.decode(57, 2,
          key * 3 % key != 0 ? DualKeyDecoder.decode("", 125, 126) : ""));
      // Runs in the normal sequence between the two built statements, and again on its own if an
      // SQLException occurs.
      database.execSQL(fallbackSql);
      StringBuilder copyBuilder = new StringBuilder();
      key = SqlDecoder.key();
      copyBuilder.append(SqlDecoder.decode(45, 1,
          key * 3 % key != 0 ? ShiftDecoder.decode("", 61) : "")).append(columns);
      key = SqlDecoder.key();
      // The second statement is built from a different prefix and suffix around the same column
      // list.
      database.execSQL(copyBuilder.append(SqlDecoder.decode(49, 5,
          key * 4 % key != 0 ? ShiftDecoder.decode("", 113) : "")).toString());
      key = SqlDecoder.key();
      database.execSQL(SqlDecoder.decode(105, 4,
          key * 3 % key != 0 ? StatementDecoder.decode(10, 40, "") : ""));
      database.setTransactionSuccessful();
    } catch (SQLException e) {
      key = SqlDecoder.key();
      SdkLog.error(TAG, e, SqlDecoder.decode(96, 4,
          key * 2 % key != 0 ? PairDecoder.decode("", 16, 69) : ""));
      try {
        // Recovery runs only the shared statement and commits it; if that throws, the error is
        // logged and the whole step rolls back.
        database.execSQL(fallbackSql);
        database.setTransactionSuccessful();
      } catch (SQLException e2) {
        key = SqlDecoder.key();
        SdkLog.error(TAG, e2, SqlDecoder.decode(46, 5,
            key * 4 % key == 0 ? "" : MaskDecoder.decode(31, 93, "")));
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Each step commits on its own, so a later failure does not undo an earlier step; any exception
   * other than SchemaUpgrade$ArrayOutOfBoundsException that escapes a step reaches the caller, and
   * the remaining steps do not run.
   */
  public static void upgrade(SQLiteDatabase database) {
    try {
      copyRows(database);
      rebuildTable(database);
      migrateFlags(database);
      updateColumn(database);
      applyStatements(database);
    } catch (SchemaUpgrade$ArrayOutOfBoundsException ignored) {
    }
  }
}
