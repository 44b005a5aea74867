/*
 * Migrates rows during a database upgrade. It reads every row of a query, turns two integer flag
 * columns into a numeric action, and inserts one string column plus that action into another
 * table. If the query returned rows, an update then sets a column to 8 across a table, and a
 * fallback statement runs if that update fails. A final statement runs at the end. Failures of the
 * query, update and statements are logged under TAG rather than thrown, so each later stage still
 * runs.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cipher.CharCipher;
import codec.CharCodec;
import codec.TextCodec;
import com.salesforce.marketingcloud.Logger;
import crypt.StringCrypt;
import decoder.ConfigException;
import decoder.FillerDecoder;
import decoder.StringDecoder;
import decoder.TextDecoder;

@SuppressLint("Range")
public class CopyRowsUpgrade {
    /**
     * Logger tag passed to every log call in upgrade; the static block below assigns it exactly
     * once.
     */
    public static final String TAG;

    static {
        // the tag stays null when decoding fails
        String tag = null;
        try {
            int seed = StringDecoder.seed();
            // Only CopyRowsUpgradeFailure is caught here; any other exception from decoding or
            // createTag escapes the static initializer and makes class loading fail.
            tag = Logger.createTag(StringDecoder.decode(seed * 4 % seed != 0 ? FillerDecoder.decode(1, 87, "") : "", 5, 97));
        } catch (CopyRowsUpgradeFailure e) {
        }
        TAG = tag;
    }

    /**
     * Runs three stages in order: the row copy, the conditional update and the final statement.
     * The caller owns the database, and it is not closed here.
     */
    public static void upgrade(SQLiteDatabase db) {
        // set once the cursor has rows; stays set if copying them fails part way
        boolean ok = false;
        Cursor cursor = null;
        try {
            int action;
            int querySeed = StringDecoder.seed();
            cursor = db.rawQuery(StringDecoder.decode(querySeed * 3 % querySeed != 0 ? FillerDecoder.decode(88, 97, "") : "", 5, 36), null);
            // moveToFirst returns false on an empty result, so an empty query leaves ok false and
            // skips the update stage entirely.
            if (cursor != null && cursor.moveToFirst()) {
                ok = true;
                do {
                    int flagSeed = StringDecoder.seed();
                    // The first flag takes priority. Both flags equal to 1 gives action 2. First 0
                    // and second 1 gives action 1. First 3 and second 0 gives -1, and that row is
                    // skipped.
                    if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(flagSeed * 5 % flagSeed == 0 ? "" : CharCipher.decode("", 85), 2, 62))) == 1) {
                        action = 2;
                    } else {
                        int otherFlagSeed = StringDecoder.seed();
                        if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(otherFlagSeed * 5 % otherFlagSeed != 0 ? TextDecoder.decode("", 107, 92) : "", 2, 125))) == 1) {
                            action = 1;
                        } else {
                            action = -1;
                        }
                    }
                    // Each row with an action produces one insert. SQLiteDatabase.insert reports a
                    // rejected row by returning -1 rather than throwing, so such a row does not
                    // stop the loop.
                    if (action != -1) {
                        ContentValues cv = new ContentValues();
                        int keySeed = StringDecoder.seed();
                        String key = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? CharCodec.decode("", 23) : "", 3, 8);
                        int columnSeed = StringDecoder.seed();
                        // getColumnIndex returns -1 when the column is absent, and reading that
                        // index throws, which ends the loop and jumps to the catch block.
                        cv.put(key, cursor.getString(cursor.getColumnIndex(StringDecoder.decode(columnSeed * 5 % columnSeed == 0 ? "" : FillerDecoder.decode(119, 21, ""), 5, 46))));
                        int valueSeed = StringDecoder.seed();
                        cv.put(StringDecoder.decode(valueSeed * 4 % valueSeed != 0 ? ConfigException.decode(126, 33, "") : "", 5, 14), Integer.valueOf(action));
                        int tableSeed = StringDecoder.seed();
                        db.insert(StringDecoder.decode(tableSeed * 4 % tableSeed != 0 ? TextDecoder.decode("", 86, 66) : "", 4, 79), null, cv);
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            int logSeed = StringDecoder.seed();
            Logger.e(TAG, e, StringDecoder.decode(logSeed * 2 % logSeed == 0 ? "" : CharCipher.decode("", 84), 2, 67));
        }
        if (ok) {
            try {
                ContentValues contentValues = new ContentValues();
                int keySeed = StringDecoder.seed();
                contentValues.put(StringDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : StringCrypt.decode(6, ""), 3, 10), Integer.valueOf(8));
                int tableSeed = StringDecoder.seed();
                // The null where clause makes the update set the column to 8 in every row of the
                // target table.
                db.update(StringDecoder.decode(tableSeed * 2 % tableSeed == 0 ? "" : ConfigException.decode(31, 76, ""), 5, 106), contentValues, null, null);
            } catch (Exception e2) {
                int logSeed = StringDecoder.seed();
                Logger.e(TAG, e2, StringDecoder.decode(logSeed * 4 % logSeed == 0 ? "" : CharCodec.decode("", 62), 5, 24));
                try {
                    int sqlSeed = StringDecoder.seed();
                    // Runs only when the update throws; its own failure is logged and does not
                    // prevent the final statement.
                    db.execSQL(StringDecoder.decode(sqlSeed * 5 % sqlSeed != 0 ? CharCodec.decode("", 94) : "", 1, 40));
                } catch (Exception e3) {
                    int innerLogSeed = StringDecoder.seed();
                    Logger.e(TAG, e3, StringDecoder.decode(innerLogSeed * 3 % innerLogSeed == 0 ? "" : FillerDecoder.decode(121, 123, ""), 3, 7));
                }
            }
        }
        try {
            int sqlSeed = StringDecoder.seed();
            // Runs on every call, whether or not the query had rows and whether or not earlier
            // stages failed.
            db.execSQL(StringDecoder.decode(sqlSeed * 5 % sqlSeed == 0 ? "" : TextCodec.decode("", 27, 98), 2, 8));
        } catch (Exception e4) {
            int logSeed = StringDecoder.seed();
            Logger.e(TAG, e4, StringDecoder.decode(logSeed * 2 % logSeed == 0 ? "" : CharCodec.decode("", 17), 5, 33));
        }
    }
}
