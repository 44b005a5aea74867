/*
 * Static SQLite helpers: locale-fixed string formatting, a check whether a formatted query's first
 * result reads zero, and a check whether a table lacks a column. The first two return null or
 * false when a SqlUtilsException is caught.
 */
package com.salesforce.marketingcloud.storage.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

public class SqlUtils {

  public static String format(String format, Object... args) {
    try {
      // Locale.ENGLISH keeps the digits and separators in generated SQL the same whatever the
      // device locale is.
      return String.format(Locale.ENGLISH, format, args);
    } catch (SqlUtilsException e) {
      return null;
    }
  }

  public static boolean isTableEmpty(SQLiteDatabase db, String table, String key) {
    try {
      boolean isEmpty;
      int seed = g.a.a();
      final Cursor cursor =
          db.rawQuery(String.format(Locale.ENGLISH,
              g.a.b(3, seed * 2 % seed != 0 ? h.j_2.b("", 50, 105) : ""),
              table,
              key), null);
      // A cursor with no rows gives false; otherwise the result is true only when the first column
      // of the first row is zero.
      isEmpty = cursor.moveToFirst() && cursor.getInt(0) == 0;
      cursor.close();
      return isEmpty;
    } catch (SqlUtilsException e) {
      return false;
    }
  }

  /** Whether the table lacks the column (or the table itself is missing). */
  public static boolean isMissing(SQLiteDatabase db, String table, String column) {
    // The "0" limit returns no rows but still exposes the column names, so no row data is read.
    try (Cursor cursor = db.query(table, null, null, null, null, null, null, "0")) {
      return cursor.getColumnIndex(column) < 0;
    } catch (RuntimeException e) {
      return true;
    }
  }
}
