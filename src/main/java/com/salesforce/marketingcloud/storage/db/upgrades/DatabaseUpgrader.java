/*
 * Applies schema upgrades to an Android SQLite database. Each upgrade method runs its SQL
 * statements inside one transaction. The statement text comes from decode calls, and a seed test
 * picks one of those calls' arguments. If a statement throws SQLException, a shorter fallback set
 * runs in the same still-open transaction, and the original error is logged. upgradeAll runs the
 * version 2 upgrade and then the version 1 upgrade, each in its own transaction.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger;

import ciphers.CharCipher;
import ciphers.NumberDecoder;
import literals.StringTableGA;
import strings.IndexDecoder;
import strings.KeyedDecoder;
import strings.ShiftDecoder;
import strings.StringTableM;
import strings.TableDecoder;

public class DatabaseUpgrader {

    /**
     * Tag passed to every Logger.log call here. It is built once at class load and stays null if
     * building it throws UpgraderArrayOutOfBoundsException, the only exception caught there.
     */
    public static final String LOG_TAG;

    static {
        String tag = null;
        try {
            int seed = StringTableM.seed();
            // a non-zero seed always selects the empty string
            tag = Logger.createTag(StringTableM.decode(124, 3,
                    seed * 3 % seed == 0 ? "" : TableDecoder.decode(93, 48, "")));
        } catch (UpgraderArrayOutOfBoundsException ignored) {
        }
        // The assignment sits after the try so the final field is definitely assigned exactly
        // once, whether decoding succeeded or not.
        LOG_TAG = tag;
    }

    public static void upgradeSchemaV1(SQLiteDatabase db) {
        try {
            // Changes made from here until endTransaction are kept only if
            // setTransactionSuccessful is reached first.
            db.beginTransaction();
            int seed = StringTableGA.seed();
            db.execSQL(StringTableGA.decode(5,
                    seed * 3 % seed == 0 ? "" : KeyedDecoder.decode("", 111, 101)));
            db.setTransactionSuccessful();
        } catch (SQLException firstException) {
            // retry once, then log
            try {
                // The fallback runs in the transaction opened above, which is still active after
                // the failed execSQL.
                int seed = StringTableGA.seed();
                db.execSQL(StringTableGA.decode(5,
                        seed * 2 % seed != 0 ? KeyedDecoder.decode("", 33, 66) : ""));
                db.setTransactionSuccessful();
                seed = StringTableGA.seed();
                // Logging happens only after the fallback succeeded and records the first failure,
                // not a later one.
                Logger.log(LOG_TAG, firstException, StringTableGA.decode(5,
                        seed * 3 % seed != 0 ? NumberDecoder.decode("", 75, 63) : ""));
            } catch (SQLException retryException) {
                int seed = StringTableGA.seed();
                // Both attempts failed, so the transaction was never marked successful and
                // endTransaction rolls it back. Only the retry exception is logged.
                Logger.log(LOG_TAG, retryException, StringTableGA.decode(3,
                        seed * 2 % seed == 0 ? "" : ShiftDecoder.decode("", 1, 32)));
            }
        } finally {
            // Runs on every path: it commits if the transaction was marked successful and rolls
            // back otherwise.
            db.endTransaction();
        }
    }

    /**
     * Runs nine statements in order. If, for example, the fourth one fails, the first three stay
     * in the open transaction and are committed together with the two fallback statements when
     * both of those succeed.
     */
    public static void upgradeSchemaV2(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            int seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 3 % seed == 0 ? "" : IndexDecoder.decode(33, 82, ""), 5, 21));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 2 % seed != 0 ? ShiftDecoder.decode("", 83, 49) : "", 4, 47));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 2 % seed == 0 ? "" : KeyedDecoder.decode("", 91, 31), 3, 57));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 2 % seed != 0 ? StringTableGA.decode(27, "") : "", 4, 82));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 4 % seed != 0 ? ShiftDecoder.decode("", 73, 53) : "", 4, 123));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 4 % seed != 0 ? KeyedDecoder.decode("", 65, 86) : "", 6, 110));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 3 % seed == 0 ? "" : CharCipher.decode("", 104), 5, 63));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 5 % seed != 0 ? TableDecoder.decode(67, 60, "") : "", 3, 115));
            seed = NumberDecoder.seed();
            db.execSQL(NumberDecoder.decode(
                    seed * 2 % seed != 0 ? IndexDecoder.decode(78, 62, "") : "", 5, 111));
            // Reached only when all nine statements succeeded.
            db.setTransactionSuccessful();
        } catch (SQLException ste) {
            // fall back to a reduced set of statements, then log
            try {
                // The two fallback statements run after whatever main statements already
                // succeeded.
                int seed = NumberDecoder.seed();
                db.execSQL(NumberDecoder.decode(
                        seed * 2 % seed != 0 ? IndexDecoder.decode(87, 80, "") : "", 4, 125));
                seed = NumberDecoder.seed();
                db.execSQL(NumberDecoder.decode(
                        seed * 4 % seed != 0 ? StringTableM.decode(93, 110, "") : "", 5, 37));
                db.setTransactionSuccessful();
                seed = NumberDecoder.seed();
                Logger.log(LOG_TAG, ste, NumberDecoder.decode(
                        seed * 2 % seed == 0 ? "" : NumberDecoder.decode("", 113, 113), 5, 109));
            } catch (SQLException retryException) {
                // Neither path completed, so every statement in this transaction is rolled back.
                int seed = NumberDecoder.seed();
                Logger.log(LOG_TAG, retryException, NumberDecoder.decode(
                        seed * 5 % seed == 0 ? "" : CharCipher.decode("", 113), 2, 44));
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * An SQLException is handled inside each method, so version 1 still runs when version 2 rolled
     * back. An UpgraderArrayOutOfBoundsException from version 2 skips version 1 and is swallowed.
     * Other runtime exceptions propagate to the caller.
     */
    public static void upgradeAll(SQLiteDatabase db) {
        try {
            upgradeSchemaV2(db);
            upgradeSchemaV1(db);
        } catch (UpgraderArrayOutOfBoundsException ignored) {
        }
    }
}
