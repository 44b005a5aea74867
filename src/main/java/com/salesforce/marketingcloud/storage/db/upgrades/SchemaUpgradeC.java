/*
 * Applies one schema statement to an SQLite database inside a transaction, falling back to two
 * other statements when it fails. upgrade only delegates to createTables. On SQLException the
 * error is logged, then both fallback statements run in the same transaction and it is marked
 * successful. If one of those also fails, that error is logged and endTransaction rolls the
 * transaction back. TAG is built once at class initialization and is shared by all log calls.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger2;

import stringcodec.ShiftDecoder;
import stringcodec.StringDecoderB;
import stringcodec.StringDecoderE;
import stringdecoder.IndexedDecoder;
import stringdecoder.StringDecoder;
import stringdecoder.StringTableM;
import stringtable.StringTableGA;

public class SchemaUpgradeC {

    public static void upgrade(final SQLiteDatabase db) {
        createTables(db);
    }

    public static void createTables(final SQLiteDatabase db) {
        try {
            db.beginTransaction();
            int seed = StringDecoder.checkValue();
            db.execSQL(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoderE.decode(93, ""), 57, 4));
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            try {
                int logSeed = StringDecoder.checkValue();
                // The original error is logged before the fallback is tried, so it is recorded
                // even if the fallback fails as well.
                Logger2.error(TAG, e, StringDecoder.decode(logSeed * 4 % logSeed == 0 ? "" : StringTableM.decode(122, 116, ""), 89, 2));
                int firstSeed = StringDecoder.checkValue();
                db.execSQL(StringDecoder.decode(firstSeed * 5 % firstSeed != 0 ? ShiftDecoder.decode("", 112) : "", 24, 5));
                int secondSeed = StringDecoder.checkValue();
                db.execSQL(StringDecoder.decode(secondSeed * 2 % secondSeed != 0 ? IndexedDecoder.decode(83, 119, "") : "", 16, 2));
                // Reached only when both fallback statements ran without error, so those two
                // commit when the finally block ends the transaction.
                db.setTransactionSuccessful();
            } catch (SQLException fallbackError) {
                int seed = StringDecoder.checkValue();
                // Without setTransactionSuccessful on this path, endTransaction discards every
                // change made in the transaction.
                Logger2.error(TAG, fallbackError, StringDecoder.decode(seed * 2 % seed != 0 ? StringTableGA.decode(63, "") : "", 100, 1));
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Assigned by the static initializer at class initialization; it is left null if
     * SchemaUpgradeBException is thrown while building it.
     */
    public static final String TAG;

    static {
        String tag = null;
        try {
            int seed = StringDecoderE.checkValue();
            tag = Logger2.createTag(StringDecoderE.decode(2, seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 117, 31)));
        } catch (SchemaUpgradeBException ignored) {
        }
        TAG = tag;
    }
}
