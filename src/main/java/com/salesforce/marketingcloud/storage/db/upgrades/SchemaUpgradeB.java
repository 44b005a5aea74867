/*
 * Applies one schema statement to an SQLite database inside a transaction, with a two-statement
 * fallback. upgrade simply delegates to createTables. If the primary statement throws
 * SQLException, the error is logged first, then the fallback statements run in the same
 * transaction and it is marked successful. If a fallback statement also fails, that error is
 * logged and endTransaction rolls everything back. TAG is set when the class initializes, before
 * either method can run.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger2;

import stringcodec.StringDecoderB;
import stringcodec.StringDecoderE;
import stringdecoder.StringDecoder;
import stringdecoder.StringTableG;
import stringdecoder.StringTableM;
import stringtable.StringTableGA;

public class SchemaUpgradeB {

    public static void upgrade(final SQLiteDatabase db) {
        createTables(db);
    }

    public static void createTables(final SQLiteDatabase db) {
        try {
            db.beginTransaction();
            int seed = StringTableGA.checkValue();
            db.execSQL(StringTableGA.decode(4, seed * 5 % seed == 0 ? "" : StringTableG.decode(59, 110, "")));
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            try {
                int logSeed = StringTableGA.checkValue();
                // Unlike SchemaUpgradeA, the original error is logged before the fallback runs, so
                // it is recorded even when the fallback then fails.
                Logger2.error(TAG, e, StringTableGA.decode(1, logSeed * 4 % logSeed == 0 ? "" : StringDecoderB.decode("", 77, 57)));
                int firstSeed = StringTableGA.checkValue();
                db.execSQL(StringTableGA.decode(2, firstSeed * 5 % firstSeed == 0 ? "" : StringDecoderE.decode(107, "")));
                int secondSeed = StringTableGA.checkValue();
                db.execSQL(StringTableGA.decode(4, secondSeed * 3 % secondSeed == 0 ? "" : StringDecoder.decode("", 2, 91)));
                // Reached only when both fallback statements succeeded, so the commit covers them.
                db.setTransactionSuccessful();
            } catch (SQLException fallbackError) {
                int seed = StringTableGA.checkValue();
                // The transaction stays unmarked, so endTransaction in the finally block discards
                // everything run in it.
                Logger2.error(TAG, fallbackError, StringTableGA.decode(5, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 89, 64)));
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Declared after the methods, but the static initializer assigns it at class initialization,
     * before any static method here runs; it stays null if SchemaUpgradeDException is thrown.
     */
    public static final String TAG;

    static {
        String tag = null;
        try {
            int seed = StringTableM.checkValue();
            tag = Logger2.createTag(StringTableM.decode(51, 5, seed * 2 % seed != 0 ? StringDecoder.decode("", 22, 114) : ""));
        } catch (SchemaUpgradeDException ignored) {
        }
        TAG = tag;
    }
}
