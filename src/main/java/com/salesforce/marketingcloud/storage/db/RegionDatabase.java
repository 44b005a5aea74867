/*
 * Persists regions and their region-to-message links in SQLite and reads them back for the
 * RegionStore contract. The static methods create tables and indexes, probe whether a table's
 * statement compiles, and rebuild a table when that probe fails; validateOrCreateTables ties these
 * together. The regionValues and regionMessageValues helpers turn a Region into ContentValues
 * rows, and saveRegion writes them. The instance methods query, update and delete through the
 * database handle passed to the constructor, decrypting location and text fields with the caller's
 * Cipher2 on the way out. Most methods swallow StringParseException and fall back to null, an
 * empty list, zero or no change.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger2;
import com.salesforce.marketingcloud.internal.RegionHelper;
import com.salesforce.marketingcloud.location.LatLon;
import com.salesforce.marketingcloud.messages.Message;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.storage.RegionStore;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores {@link Region}s and the messages linked to them in the database.
 */
@SuppressLint({"UnknownNullness", "Range"})
public final class RegionDatabase extends TableAccessor implements RegionStore {

  public static final String TABLE_NAME = "";
  public static final String MESSAGE_TABLE_NAME = "";
  // Assigned once in the static block below; it stays null if building the tag throws
  // StringParseException, and every Logger2 call in this class uses it.
  public static final String LOG_TAG;

  static {
    String tag = null;
    try {
      int seed = SchemaStrings.QueryText.seed();
      tag = Logger2.tag(SchemaStrings.QueryText.decode(87, 4,
          seed * 5 % seed != 0 ? SchemaStrings.ColumnText.decode("", 18, 106) : ""));
    } catch (StringParseException e) {
    }
    LOG_TAG = tag;
  }

  // The handle is handed to TableAccessor and is read back below through the inherited database
  // field, so every instance method runs against this same connection.
  public RegionDatabase(SQLiteDatabase db) {
    super(db);
  }

  @Override
  public String getTableName() {
    // The name is decoded on each call rather than read from TABLE_NAME.
    int seed = RegionQueryStrings.CurrentRegionText.seed();
    return RegionQueryStrings.CurrentRegionText.decode(
        seed * 4 % seed != 0 ? SchemaStrings.QueryText.decode(50, 3, "") : "", 3);
  }

  // Runs two separate execSQL statements in order; if decoding throws, the exception is swallowed
  // and any statement not yet run is skipped.
  public static void createIndexes(SQLiteDatabase db) {
    try {
      int seed1 = StatementStrings.TableText.seed();
      db.execSQL(StatementStrings.TableText.decode(
          seed1 * 2 % seed1 != 0 ? SchemaStrings.DdlText.decode("", 2, 122) : "", 1));
      int seed2 = StatementStrings.TableText.seed();
      db.execSQL(StatementStrings.TableText.decode(
          seed2 * 3 % seed2 != 0 ? FallbackStrings.SpareText.decode(83, "") : "", 5));
    } catch (StringParseException e) {
    }
  }

  // Creates the region table before the link table; each helper catches its own
  // StringParseException, so a failure in the first does not stop the second.
  public static void createTables(SQLiteDatabase db) {
    try {
      createRegionTable(db);
      createRegionMessagesTable(db);
    } catch (StringParseException e) {
    }
  }

  public static void createRegionTable(SQLiteDatabase db) {
    try {
      int seed = SchemaStrings.DdlText.seed();
      db.execSQL(SchemaStrings.DdlText.decode(
          seed * 4 % seed == 0 ? "" : RegionQueryStrings.CurrentRegionText.decode("", 39), 1, 56));
    } catch (StringParseException e) {
    }
  }

  public static void createRegionMessagesTable(SQLiteDatabase db) {
    try {
      int seed = SchemaStrings.DdlText.seed();
      db.execSQL(SchemaStrings.DdlText.decode(
          seed * 3 % seed != 0 ? StatementStrings.SpareText.decode("", 51, 3) : "", 2, 5));
    } catch (StringParseException e) {
    }
  }

  // Treats "the statement compiles" as "the table exists with the expected shape":
  // compileStatement fails on a missing table or column. Any exception is logged at error level
  // and turned into false rather than rethrown.
  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  public static boolean isRegionTableValid(SQLiteDatabase db) {
    try {
      int seed = StatementStrings.MessageText.seed();
      db.compileStatement(StatementStrings.MessageText.decode(3,
          seed * 3 % seed == 0 ? "" : StatementStrings.MessageText.decode(50, "")));
      return true;
    } catch (Exception e) {
      int argSeed = StatementStrings.MessageText.seed();
      String arg = StatementStrings.MessageText.decode(3,
          argSeed * 3 % argSeed == 0 ? "" : SchemaStrings.UpdateText.decode(98, 41, ""));
      int formatSeed = StatementStrings.MessageText.seed();
      Logger2.error(LOG_TAG, e, StatementStrings.MessageText.decode(5,
          formatSeed * 5 % formatSeed != 0 ? SchemaStrings.QueryText.decode(80, 123, "") : ""), arg);
    }
    return false;
  }

  // Same probe as isRegionTableValid with a different statement and log text, used as the first
  // check in validateOrCreateTables.
  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  public static boolean isMessageTableValid(SQLiteDatabase db) {
    try {
      int seed = SchemaStrings.QueryText.seed();
      db.compileStatement(SchemaStrings.QueryText.decode(74, 4,
          seed * 5 % seed != 0 ? RegionQueryStrings.CurrentRegionText.decode("", 81) : ""));
      return true;
    } catch (Exception e) {
      int argSeed = SchemaStrings.QueryText.seed();
      String arg = SchemaStrings.QueryText.decode(125, 2,
          argSeed * 2 % argSeed == 0 ? "" : SchemaStrings.SpareText.decode(50, 108, ""));
      int formatSeed = SchemaStrings.QueryText.seed();
      Logger2.error(LOG_TAG, e, SchemaStrings.QueryText.decode(79, 2,
          formatSeed * 5 % formatSeed == 0 ? "" : RegionQueryStrings.CurrentRegionText.decode("", 22)), arg);
    }
    return false;
  }

  // Checks and repairs the tables in a fixed order: the message-side probe runs first, and only if
  // it passes (either at once or after repair) is the region-side probe run and possibly repaired.
  // For example, if the first repair throws, messageTableCreated stays false, the second repair is
  // skipped, and the method returns false.
  public static boolean validateOrCreateTables(SQLiteDatabase db) {
    boolean messageTableCreated = isMessageTableValid(db);
    if (!messageTableCreated) {
      // Repair runs one decoded statement, then createRegionTable, then re-probes; any exception
      // is logged as a warning and leaves the flag false.
      try {
        int seed = SchemaStrings.DdlText.seed();
        db.execSQL(SchemaStrings.DdlText.decode(
            seed * 5 % seed == 0 ? "" : StatementStrings.MessageText.decode(4, ""), 4, 100));
        createRegionTable(db);
        messageTableCreated = isMessageTableValid(db);
      } catch (Exception e) {
        int argSeed = SchemaStrings.DdlText.seed();
        String arg = SchemaStrings.DdlText.decode(
            argSeed * 2 % argSeed == 0 ? "" : SchemaStrings.DdlText.decode("", 58, 90), 2, 125);
        int formatSeed = SchemaStrings.DdlText.seed();
        Logger2.warn(
          LOG_TAG,
          e,
          SchemaStrings.DdlText.decode(
              formatSeed * 3 % formatSeed == 0 ? "" : SchemaStrings.QueryText.decode(57, 8, ""), 2, 111),
          arg);
      }
    }
    // The region probe always runs, but its result only matters if the message side is already
    // valid, since the return needs both.
    boolean regionTableCreated = isRegionTableValid(db);
    if (messageTableCreated && !regionTableCreated) {
      // Repair here mirrors the block above: one decoded statement, then
      // createRegionMessagesTable, then a fresh isRegionTableValid probe.
      try {
        int seed = SchemaStrings.DdlText.seed();
        db.execSQL(SchemaStrings.DdlText.decode(
            seed * 3 % seed == 0 ? "" : SchemaStrings.UpdateText.decode(17, 84, ""), 5, 59));
        createRegionMessagesTable(db);
        regionTableCreated = isRegionTableValid(db);
      } catch (Exception e) {
        int argSeed = SchemaStrings.DdlText.seed();
        String arg = SchemaStrings.DdlText.decode(
            argSeed * 4 % argSeed == 0 ? "" : StatementStrings.TableText.decode("", 52), 5, 115);
        int formatSeed = SchemaStrings.DdlText.seed();
        Logger2.warn(
          LOG_TAG,
          e,
          SchemaStrings.DdlText.decode(
              formatSeed * 4 % formatSeed != 0 ? SchemaStrings.ColumnText.decode("", 86, 78) : "", 4, 73),
          arg);
      }
    }

    return messageTableCreated && regionTableCreated;
  }

  // Builds one link row from the two ids; returns null instead of throwing when a column name
  // cannot be decoded.
  public static ContentValues regionMessageValues(Region region, Message message) {
    try {
      ContentValues values = new ContentValues();
      int seed1 = StatementStrings.MessageText.seed();
      values.put(StatementStrings.MessageText.decode(5,
          seed1 * 2 % seed1 == 0 ? "" : StatementStrings.SpareText.decode("", 104, 120)), region.id());
      int seed2 = StatementStrings.MessageText.seed();
      values.put(StatementStrings.MessageText.decode(5,
          seed2 * 3 % seed2 != 0 ? RegionQueryStrings.CurrentRegionText.decode("", 93) : ""), message.id());

      return values;
    } catch (StringParseException e) {
      return null;
    }
  }

  // Produces one row for the region table. The latitude and longitude are turned into text with
  // String.valueOf and then encrypted, as are proximityUuid, description and name; radius, major,
  // minor and regionType are stored as plain numbers, and the flag is stored as 1 or 0.
  public static ContentValues regionValues(Region region, Cipher2 cipher) {
    try {
      ContentValues values = new ContentValues();
      int seed1 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed1 * 4 % seed1 != 0 ? StatementStrings.SpareText.decode("", 120, 30) : "", 13, 5),
          region.id());
      int seed2 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed2 * 3 % seed2 != 0 ? SchemaStrings.ColumnText.decode("", 75, 91) : "", 76, 4),
          cipher.encrypt(String.valueOf(region.center().latitude())));
      int seed3 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed3 * 4 % seed3 == 0 ? "" : FallbackStrings.SpareText.decode(108, ""), 54, 3),
          cipher.encrypt(String.valueOf(region.center().longitude())));
      int seed4 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed4 * 3 % seed4 == 0 ? "" : StatementStrings.SpareText.decode("", 28, 43), 102, 2),
          region.radius());
      int seed5 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed5 * 4 % seed5 == 0 ? "" : RegionQueryStrings.CurrentRegionText.decode("", 123), 81, 5),
          cipher.encrypt(region.proximityUuid()));
      int seed6 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed6 * 2 % seed6 != 0 ? FallbackStrings.SpareText.decode(66, "") : "", 55, 2),
          region.major());
      int seed7 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed7 * 4 % seed7 == 0 ? "" : StatementStrings.SpareText.decode("", 35, 31), 11, 3),
          region.minor());
      int seed8 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed8 * 5 % seed8 == 0 ? "" : StatementStrings.MessageText.decode(59, ""), 2, 3),
          cipher.encrypt(region.description()));
      int seed9 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed9 * 3 % seed9 != 0 ? StatementStrings.SpareText.decode("", 61, 66) : "", 73, 5),
          cipher.encrypt(region.name()));
      int seed10 = SchemaStrings.ColumnText.seed();
      values.put(SchemaStrings.ColumnText.decode(
          seed10 * 4 % seed10 != 0 ? RegionQueryStrings.CurrentRegionText.decode("", 73) : "", 124, 3),
          region.regionType());
      int seed11 = SchemaStrings.ColumnText.seed();
      // RegionHelper.isFlagSet is mapped to an integer so the column can be read and written as
      // 1/0, matching setRegionFlag and clearRegions.
      values.put(SchemaStrings.ColumnText.decode(
          seed11 * 4 % seed11 == 0 ? "" : StatementStrings.TableText.decode("", 69), 75, 3),
          RegionHelper.isFlagSet(region) ? 1 : 0);

      return values;
    } catch (StringParseException | java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e) {
      return null;
    }
  }

  // Runs a one-argument query bound to regionId and maps only the first row; returns null when no
  // row matches, the cursor is null, or the query text cannot be decoded.
  @Override
  public Region getRegion(String regionId, Cipher2 cipher) {
    Region region = null;

    try {
      int seed = StatementStrings.TableText.seed();
      Cursor cursor = database.rawQuery(StatementStrings.TableText.decode(
          seed * 4 % seed != 0 ? SchemaStrings.QueryText.decode(88, 41, "") : "", 5),
          new String[] {regionId});

      if (cursor != null) {
        if (cursor.moveToFirst()) {
          region = InboxMessageMapper.toRegion(cursor, cipher);
        }

        cursor.close();
      }
    } catch (StringParseException e) {
    }

    return region;
  }

  // Returns an empty list when the cursor is null or has no rows, and null only when decoding the
  // query throws StringParseException.
  @Override
  public List<Region> getRegions(int regionType, Cipher2 cipher) {
    try {
      List<Region> regions = Collections.emptyList();

      int seed = SchemaStrings.QueryText.seed();
      Cursor cursor = database.rawQuery(SchemaStrings.QueryText.decode(34, 1,
          seed * 2 % seed != 0 ? RegionQueryStrings.CurrentRegionText.decode("", 9) : ""),
          new String[] {String.valueOf(regionType)});

      if (cursor != null) {
        if (cursor.moveToFirst()) {
          // The list is sized from getCount so a full cursor fills it without regrowing.
          regions = new ArrayList<>(cursor.getCount());
          do {
            Region r = InboxMessageMapper.toRegion(cursor, cipher);
            // Rows that InboxMessageMapper.toRegion cannot map come back null and are skipped, so
            // the result can be shorter than the row count.
            if (r != null) regions.add(r);
          } while (cursor.moveToNext());
        }

        cursor.close();
      }

      return regions;
    } catch (StringParseException e) {
      return null;
    }
  }

  // Binds eTag and regionType as the two query arguments and reads one string column per row.
  @Override
  public List<String> getRegionIds(String eTag, int regionType) {
    try {
      List<String> regionIds = null;
      int querySeed = SchemaStrings.ColumnText.seed();
      Cursor c =
          database.rawQuery(SchemaStrings.ColumnText.decode(
              querySeed * 3 % querySeed != 0 ? FallbackStrings.SpareText.decode(119, "") : "", 111, 2),
              new String[] {eTag, String.valueOf(regionType)});

      // Unlike the other queries here, the cursor is used without a null check.
      if (c.moveToFirst()) {
        regionIds = new ArrayList<>(c.getCount());
        int columnSeed = SchemaStrings.ColumnText.seed();
        int index = c.getColumnIndex(SchemaStrings.ColumnText.decode(
            columnSeed * 3 % columnSeed != 0 ? SchemaStrings.UpdateText.decode(1, 99, "") : "", 9, 4));
        do {
          regionIds.add(c.getString(index));
        } while (c.moveToNext());
      }
      c.close();

      // An empty cursor leaves regionIds null, which is replaced by an immutable empty list so
      // callers see null only on a decoding failure.
      return regionIds == null ? Collections.emptyList() : regionIds;
    } catch (StringParseException e) {
      return null;
    }
  }

  // Writes the region row first and then one link row per message; both inserts use
  // CONFLICT_REPLACE, so saving a region again overwrites rows that clash on a unique key instead
  // of failing.
  @Override
  public void saveRegion(Region region, Cipher2 cipher) {
    try {
      int tableSeed = StatementStrings.TableText.seed();
      database.insertWithOnConflict(
          StatementStrings.TableText.decode(
              tableSeed * 5 % tableSeed != 0 ? FallbackStrings.SpareText.decode(36, "") : "", 5),
          null, regionValues(region, cipher), SQLiteDatabase.CONFLICT_REPLACE);

      // Each message is turned into a link row by regionMessageValues, so every link carries this
      // region's id alongside the message id.
      if (!region.messages().isEmpty()) {
        for (Message message : region.messages()) {
          ContentValues messageValues = regionMessageValues(region, message);
          int messageTableSeed = StatementStrings.TableText.seed();
          database.insertWithOnConflict(
              StatementStrings.TableText.decode(
                  messageTableSeed * 2 % messageTableSeed == 0
                      ? "" : RegionQueryStrings.CurrentRegionText.decode("", 24), 2),
              null,
              messageValues,
              SQLiteDatabase.CONFLICT_REPLACE);
        }
      }
    } catch (StringParseException e) {
    }
  }

  // Sets one integer column to 1 when triggerOnce is true and 0 otherwise, limited by a where
  // clause bound to regionId; database.update returns a row count, which is not used.
  @SuppressWarnings("SameParameterValue")
  @Override
  public void setRegionFlag(String regionId, boolean triggerOnce) {
    try {
      ContentValues regionValues = new ContentValues();
      int columnSeed = StatementStrings.MessageText.seed();
      regionValues.put(StatementStrings.MessageText.decode(4,
          columnSeed * 4 % columnSeed == 0 ? "" : FallbackStrings.SpareText.decode(86, "")),
          triggerOnce ? 1 : 0);
      String[] whereArgs = {regionId};
      int tableSeed = StatementStrings.MessageText.seed();
      String table = StatementStrings.MessageText.decode(5,
          tableSeed * 3 % tableSeed == 0 ? "" : SchemaStrings.SpareText.decode(93, 50, ""));
      int whereSeed = StatementStrings.MessageText.seed();
      database.update(table, regionValues, StatementStrings.MessageText.decode(5,
          whereSeed * 3 % whereSeed == 0 ? "" : SchemaStrings.SpareText.decode(100, 9, "")),
          whereArgs);
    } catch (StringParseException e) {
    }
  }

  // The count is the value returned by database.delete, which is the number of rows it removed
  // matching the regionType argument; decoding failures give 0.
  @Override
  public int countRegions(int regionType) {
    try {
      // The where argument is the region type as decimal text, e.g. 3 becomes "3".
      String[] whereArgs = {"" + regionType};
      int tableSeed = StatementStrings.TableText.seed();
      String table = StatementStrings.TableText.decode(
          tableSeed * 3 % tableSeed == 0 ? "" : SchemaStrings.SpareText.decode(85, 69, ""), 3);
      int whereSeed = StatementStrings.TableText.seed();
      return database.delete(table, StatementStrings.TableText.decode(
          whereSeed * 3 % whereSeed != 0 ? FallbackStrings.SpareText.decode(33, "") : "", 3),
          whereArgs);
    } catch (StringParseException e) {
      return 0;
    }
  }

  // Same cursor pattern as getRegionIds with one bound argument, the state as text; no rows gives
  // an immutable empty list, a decoding failure gives null.
  @SuppressWarnings("SameParameterValue")
  @Override
  public List<String> getRegionIdsByState(int state) {
    try {
      List<String> ids = Collections.emptyList();
      int querySeed = StatementStrings.MessageText.seed();
      Cursor c = database.rawQuery(StatementStrings.MessageText.decode(3,
          querySeed * 4 % querySeed != 0 ? RegionQueryStrings.CurrentRegionText.decode("", 72) : ""),
          new String[] {String.valueOf(state)});
      if (c != null) {
        if (c.moveToFirst()) {
          ids = new ArrayList<>();
          int columnSeed = StatementStrings.MessageText.seed();
          int index = c.getColumnIndex(StatementStrings.MessageText.decode(5,
              columnSeed * 5 % columnSeed == 0 ? "" : FallbackStrings.SpareText.decode(111, "")));
          do {
            ids.add(c.getString(index));
          } while (c.moveToNext());
        }
        c.close();
      }
      return ids;
    } catch (StringParseException e) {
      return null;
    }
  }

  // Returns null when no row matches, the cursor is null, or reading the first row fails.
  @SuppressWarnings({"EmptyCatchBlock", "NumericCastThatLosesPrecision"})
  @Override
  public Region getCurrentRegion(Cipher2 cipher) {
    Region region = null;

    // The single selection argument is a decoded constant, not a caller value.
    int argSeed = RegionQueryStrings.CurrentRegionText.seed();
    String[] selectionArgs = {RegionQueryStrings.CurrentRegionText.decode(
        argSeed * 4 % argSeed == 0 ? "" : SchemaStrings.SpareText.decode(24, 27, ""), 2)};
    int querySeed = RegionQueryStrings.CurrentRegionText.seed();
    Cursor c =
        database.rawQuery(
            RegionQueryStrings.CurrentRegionText.decode(
                querySeed * 3 % querySeed == 0 ? "" : SchemaStrings.UpdateText.decode(54, 23, ""), 4),
            selectionArgs);

    if (c != null) {
      if (c.moveToFirst()) {
        try {
          int latSeed = RegionQueryStrings.CurrentRegionText.seed();
          // Coordinates are stored encrypted, so each is read as text, decrypted with the same
          // Cipher2 used in regionValues, then parsed with Double.valueOf; a decryption or parse
          // error lands in the catch below.
          double lat = Double.valueOf(cipher.decrypt(c.getString(c.getColumnIndex(
              RegionQueryStrings.CurrentRegionText.decode(
                  latSeed * 4 % latSeed != 0 ? FallbackStrings.SpareText.decode(17, "") : "", 5)))));
          int lngSeed = RegionQueryStrings.CurrentRegionText.seed();
          double lng =
              Double.valueOf(cipher.decrypt(c.getString(c.getColumnIndex(
                  RegionQueryStrings.CurrentRegionText.decode(
                      lngSeed * 3 % lngSeed == 0 ? "" : SchemaStrings.DdlText.decode("", 59, 74), 3)))));
          LatLon latlng = new LatLon(lat, lng);
          int radiusSeed = RegionQueryStrings.CurrentRegionText.seed();
          // Only the center and the radius column from the first row are used to build the Region
          // through RegionHelper.createRegion; other columns are ignored here.
          region = RegionHelper.createRegion(latlng, c.getInt(c.getColumnIndex(
              RegionQueryStrings.CurrentRegionText.decode(
                  radiusSeed * 4 % radiusSeed == 0 ? "" : StatementStrings.SpareText.decode("", 29, 2), 2))));
        } catch (Exception e) {
          // The failure is logged as a warning and region stays null; the cursor is still closed
          // below because the catch is inside the null check.
          int formatSeed = RegionQueryStrings.CurrentRegionText.seed();
          Logger2.warn(LOG_TAG, e, RegionQueryStrings.CurrentRegionText.decode(
              formatSeed * 5 % formatSeed != 0 ? StatementStrings.TableText.decode("", 18) : "", 2));
        }
      }

      c.close();
    }

    return region;
  }

  // The update has a null where clause, so the integer column is set to 0 on every row of the
  // table; rows themselves are kept.
  @Override
  public void clearRegions() {
    try {
      ContentValues resetValues = new ContentValues();
      int columnSeed = SchemaStrings.UpdateText.seed();
      resetValues.put(SchemaStrings.UpdateText.decode(35, 4,
          columnSeed * 4 % columnSeed == 0 ? "" : SchemaStrings.UpdateText.decode(1, 29, "")), 0);
      int tableSeed = SchemaStrings.UpdateText.seed();
      database.update(SchemaStrings.UpdateText.decode(104, 1,
          tableSeed * 2 % tableSeed != 0 ? SchemaStrings.UpdateText.decode(53, 120, "") : ""),
          resetValues, null, null);
    } catch (StringParseException e) {
    }
  }
}
