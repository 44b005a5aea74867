package com.salesforce.marketingcloud.storage.db;

import android.database.sqlite.SQLiteDatabase;

/** The table of the geofences that the SDK watches: each region's id, centre (encrypted) and radius. */
public final class GeofenceTable {

  public static final String TABLE_NAME = "geofences";

  private static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
      + " (id TEXT PRIMARY KEY, latitude TEXT, longitude TEXT, radius INTEGER)";
  private static final String CHECK = "SELECT id, latitude, longitude, radius FROM " + TABLE_NAME;

  private GeofenceTable() {
  }

  public static void createTable(SQLiteDatabase db) {
    db.execSQL(CREATE);
  }

  public static void dropTable(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
  }

  /** Whether the table has its columns; if not, it is made again, and checked once more. */
  public static boolean ensureSchema(SQLiteDatabase db) {
    if (isValid(db)) {
      return true;
    }
    try {
      dropTable(db);
      createTable(db);
    } catch (RuntimeException e) {
      return false;
    }
    return isValid(db);
  }

  private static boolean isValid(SQLiteDatabase db) {
    try {
      db.compileStatement(CHECK).close();
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }
}
