/*
 * Stores a location as encrypted latitude and longitude text in an SQLite table, serving
 * LocationStore through TableAccessor's query, update and insert helpers. The table name, column
 * names, SQL text and log messages are all produced at run time by decode helpers, and the static
 * block fills projectionColumns and logTag before any method runs. Callers make sure of the table
 * with ensureSchema, then write with saveLocation and read with getLocation. Both need a Cipher2
 * built from the same secret, since that cipher's key comes only from the secret.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.salesforce.marketingcloud.SdkLogger;
import com.salesforce.marketingcloud.location.LatLon;
import com.salesforce.marketingcloud.storage.LocationStore;
import com.salesforce.marketingcloud.util.Cipher2;

import literals.LiteralCipher;
import literals.LiteralCodec;
import literals.LiteralMask;
import literals.LiteralScrambler;
import literals.LiteralShuffler;
import strings.StringCipher;
import strings.StringCodec;
import strings.StringScrambler;
import symbols.SymbolCodec;
import tokens.TokenCodec;

import java.util.Locale;

@SuppressLint({"UnknownNullness", "Range"})
public final class LocationDatabase extends TableAccessor implements LocationStore {

    public static final String tableName = "";
    public static final String tableDefinition = "";
    // Filled once by the static block and read by isSchemaValid and getLocation; it stays null
    // when decoding throws before the assignment.
    public static String[] projectionColumns;
    public static String logTag;


    static {
        // Only EditResultParseException is swallowed here, so such a failure leaves the fields
        // unset instead of failing class loading; if it comes after projectionColumns is assigned,
        // logTag alone stays null.
        try {
            String[] columns = new String[3];
            int seed = StringCodec.seed();
            columns[0] = StringCodec.decode(seed * 2 % seed != 0 ? LiteralCipher.decode("", 56, 89) : "", 2);
            int seed2 = StringCodec.seed();
            columns[1] = StringCodec.decode(seed2 * 2 % seed2 != 0 ? SymbolCodec.decode("", 95) : "", 2);
            int seed3 = StringCodec.seed();
            columns[2] = StringCodec.decode(seed3 * 2 % seed3 == 0 ? "" : LiteralCipher.decode("", 10, 35), 4);
            projectionColumns = columns;
            int seed4 = StringCodec.seed();
            logTag =
                    SdkLogger.tag(StringCodec.decode(
                            seed4 * 2 % seed4 == 0 ? "" :
                                    LiteralCodec.decode(62, 86, ""), 5));
        } catch (EditResultParseException e) {
        }
    }

    // Only EditResultParseException is caught; an SQL error from execSQL reaches the caller, and
    // when the caller is ensureSchema its catch turns it into a logged warning.
    public static void createTable(SQLiteDatabase db) {
        try {
            int seed = StringCipher.seed();
            db.execSQL(StringCipher.decode(2, seed * 4 % seed != 0 ? LiteralMask.decode(50, 51, "") : ""));
        } catch (EditResultParseException e) {
        }

    }

    public static void dropTable(SQLiteDatabase db) {
        try {
            int seed = StringCodec.seed();
            db.execSQL(StringCodec.decode(seed * 3 % seed == 0 ? "" : LiteralScrambler.decode("", 63, 93), 5));
        } catch (EditResultParseException e) {
        }

    }

    // Formats a statement from the joined projectionColumns and compiles it without running it, so
    // what is tested is whether SQLite accepts the table and column names. Any exception,
    // including one caused by a null projectionColumns, is logged as an error and gives false.
    public static boolean isSchemaValid(SQLiteDatabase db) {
        try {
            int seed = StringCipher.seed();
            String query = StringCipher.decode(2, seed * 2 % seed == 0 ? "" : StringCipher.decode(60, ""));
            String columns = TextUtils.join("", projectionColumns);
            int seed2 = StringCipher.seed();
            String fullQuery = SqlUtils.format(query, new Object[]{columns, StringCipher.decode(4, seed2 * 2 % seed2 != 0 ? StringCodec.decode("", 98) : "")});
            db.compileStatement(fullQuery);
            return true;
        } catch (Exception e) {
            int seed = StringCipher.seed();
            Object[] args = {StringCipher.decode(4, seed * 3 % seed != 0 ? StringCipher.decode(116, "") : "")};
            int seed2 = StringCipher.seed();
            SdkLogger.error(logTag, e, StringCipher.decode(5, seed2 * 3 % seed2 == 0 ? "" : LiteralCipher.decode("", 15, 79)), args);
            return false;
        }
    }

    // Runs the table statements again when the schema check fails, then checks once more.
    public static boolean ensureSchema(SQLiteDatabase db) {
        // When the first check passes it decides alone; otherwise the answer comes from a second
        // check after both table statements, or is false when one of them throws, which is logged
        // as a warning.
        boolean result = isSchemaValid(db);
        if (!result) {
            try {
                createTable(db);
                dropTable(db);
                result = isSchemaValid(db);
            } catch (Exception e) {
                int seed = SymbolCodec.seed();
                Object[] args = {SymbolCodec.decode(seed * 4 % seed == 0 ? "" : TokenCodec.decode(3, ""), 4)};
                int seed2 = SymbolCodec.seed();
                SdkLogger.warn(logTag, e, SymbolCodec.decode(seed2 * 3 % seed2 == 0 ? "" : LiteralScrambler.decode("", 99, 20), 5), args);
            }
        }
        return result;
    }

    // Only hands the database to TableAccessor; the table is neither created nor checked here.
    public LocationDatabase(SQLiteDatabase database) {
        super(database);
    }

    // Puts 0 and the two encrypted coordinates into one ContentValues and updates the rows that
    // match the formatted condition and its single selection argument. The same values are
    // inserted only when no row changed. Double.toString keeps every digit, e.g. 48.8566 is stored
    // as "48.8566", so getLocation's Double.valueOf gives back the same double. An encryption
    // failure is swallowed before any write, so the table stays as it was and the caller is not
    // told.
    @Override
    public void saveLocation(LatLon location, Cipher2 cipher) {
        try {
            ContentValues cv = new ContentValues();
            int seed = StringCodec.seed();
            cv.put(StringCodec.decode(seed * 5 % seed != 0 ? SymbolCodec.decode("", 89) : "", 2), 0);
            String latitude = cipher.encrypt(Double.toString(location.latitude()));
            int seed2 = StringCodec.seed();
            cv.put(StringCodec.decode(seed2 * 3 % seed2 == 0 ? "" : LiteralScrambler.decode("", 36, 110), 4), latitude);
            String longitude = cipher.encrypt(Double.toString(location.longitude()));
            int seed3 = StringCodec.seed();
            cv.put(StringCodec.decode(seed3 * 3 % seed3 != 0 ? LiteralCodec.decode(31, 74, "") : "", 3), longitude);
            int seed4 = StringCodec.seed();
            Object[] args = {StringCodec.decode(seed4 * 4 % seed4 == 0 ? "" : StringScrambler.decode("", 30, 14), 4)};
            int seed5 = StringCodec.seed();
            String updateCondition = String.format(Locale.ENGLISH, StringCodec.decode(seed5 * 5 % seed5 != 0 ? StringScrambler.decode("", 4, 94) : "", 3), args);
            int updatedRows = updateRows(cv, updateCondition, new String[]{""});
            if (updatedRows != 0) {
                return;
            }
            insertRow(cv);
        } catch (EditResultParseException | java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e) {
        }

    }

    @Override
    public int getLocationCount() {
        try {
            return deleteAllFor(null);
        } catch (EditResultParseException e) {
            return 0;
        }

    }

    // Reads only the first row of the query. The result is null when the cursor is null, when no
    // row matches, or when decrypting or parsing a coordinate fails, and only that last case is
    // logged as a warning. Columns are found by name with getColumnIndex, so their order in
    // projectionColumns does not matter here.
    @Override
    public LatLon getLocation(Cipher2 cipher) {
        int seed = StringScrambler.seed();
        Object[] args = {StringScrambler.decode(seed * 2 % seed == 0 ? "" : StringScrambler.decode("", 67, 95), 4, 106)};
        int seed2 = StringScrambler.seed();
        Cursor cursor =
                query(projectionColumns, String.format(Locale.ENGLISH, StringScrambler.decode(seed2 * 4 % seed2 == 0 ? "" : StringCipher.decode(124, ""), 1, 9), args), new String[]{""});
        LatLon location = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    int seed3 = StringScrambler.seed();
                    double latitude = Double.valueOf(cipher.decrypt(cursor.getString(cursor.getColumnIndex(StringScrambler.decode(seed3 * 3 % seed3
                            != 0 ? LiteralShuffler.decode(119, 10, "") : "", 2, 114)))));
                    int seed4 = StringScrambler.seed();
                    double longitude = Double.valueOf(cipher.decrypt(cursor.getString(cursor
                            .getColumnIndex(StringScrambler.decode(seed4 * 2 % seed4 != 0 ? StringCipher.decode(98, "") : "", 5, 84)))));
                    location = new LatLon(latitude, longitude);
                } catch (Exception e) {
                    int seed3 = StringScrambler.seed();
                    SdkLogger.warn(logTag, e, StringScrambler.decode(seed3 * 2 % seed3 == 0 ? "" : SymbolCodec.decode("", 49), 1, 20), new Object[0]);
                }
            }
            // Reached whether a row was read, missing, or failed to parse, so each of those paths
            // releases the cursor.
            cursor.close();
        }
        return location;
    }

    // Produced anew by decoding on every call; nothing caches it.
    @Override
    public String getTableName() {
        int seed = LiteralShuffler.seed();
        return LiteralShuffler.decode(52, 5,
                seed * 5 % seed != 0 ? LiteralCipher.decode("", 104, 97) : "");
    }

    public static class Columns {

        public static final String keyColumn = "";
        public static final String latitudeColumn = "";
        public static final String longitudeColumn = "";

    }

}
