/*
 * Applies one SQL statement inside a transaction. If it raises SQLException, the error is logged
 * and two alternative statements run in the same transaction instead. endTransaction always runs,
 * and it commits only when setTransactionSuccessful was reached on one of the two paths.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cipher.CharCipher;
import codec.IndexCodec;
import com.salesforce.marketingcloud.Logger;
import decoder.FillerDecoder;
import decoder.LiteralDecoder;
import decoder.TextDecoder;

public class TransactionalUpgrade {
    public static final String LOG_TAG;

    static {
        // the tag stays null when decoding fails
        String tag = null;
        try {
            int seed = TextDecoder.seed();
            tag = Logger.createTag(TextDecoder.decode(seed * 4 % seed == 0 ? "" : FillerDecoder.decode(7, 20, ""), 123, 5));
        } catch (TransactionalUpgradeFailure e) {
        }
        LOG_TAG = tag;
    }

    public static void upgrade(SQLiteDatabase db) {
        // Does nothing beyond delegating to runUpgrade.
        runUpgrade(db);
    }

    public static void runUpgrade(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            int sqlSeed = LiteralDecoder.seed();
            db.execSQL(LiteralDecoder.decode(5, 31, sqlSeed * 3 % sqlSeed != 0 ? IndexCodec.decode(58, "") : ""));
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            try {
                int logSeed = LiteralDecoder.seed();
                Logger.e(LOG_TAG, e, LiteralDecoder.decode(4, 27, logSeed * 5 % logSeed != 0 ? FillerDecoder.decode(76, 90, "") : ""));
                int firstSeed = LiteralDecoder.seed();
                // Both fallback statements must succeed. If the second throws,
                // setTransactionSuccessful is skipped, and endTransaction rolls back the first
                // fallback statement too.
                db.execSQL(LiteralDecoder.decode(1, 123, firstSeed * 2 % firstSeed != 0 ? CharCipher.decode("", 30) : ""));
                int secondSeed = LiteralDecoder.seed();
                db.execSQL(LiteralDecoder.decode(4, 109, secondSeed * 3 % secondSeed != 0 ? CharCipher.decode("", 12) : ""));
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                int logSeed = LiteralDecoder.seed();
                Logger.e(LOG_TAG, e2, LiteralDecoder.decode(2, 6, logSeed * 5 % logSeed != 0 ? TextDecoder.decode("", 77, 91) : ""));
            }
        } finally {
            // Exceptions other than SQLException are not caught; they reach the caller after this
            // call ends the transaction without a commit.
            db.endTransaction();
        }
    }
}
