/*
 * Applies a schema change to an SQLite database only when it is needed. migrateIfMissing reads one
 * table's column set and calls createTables only if a particular column is absent. createTables
 * runs seven statements in one transaction; if any throws SQLException, it runs two alternative
 * statements in the same transaction, marks it successful and logs the original error. If the
 * alternatives fail too, that error is logged and the transaction is rolled back. TAG is built
 * once when the class initializes and is used by every log call.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger2;

import stringcipher.ShiftCipher;
import stringcodec.ShiftDecoder;
import stringcodec.StringDecoderB;
import stringcodec.StringDecoderE;
import stringdecoder.StringDecoder;
import stringdecoder.StringTableG;
import stringdecoder.StringTableJ;
import stringtable.StringTableGA;

public class SchemaUpgradeA {

    /**
     * Log tag shared by every error log in this class, assigned exactly once during class
     * initialization.
     */
    public static final String TAG;

    static {
        String tag = null;
        try {
            int seed = StringDecoderE.checkValue();
            // If building the tag throws SchemaUpgradeAException, the catch leaves tag null, so
            // TAG is null and every later log call gets a null tag.
            tag = Logger2.createTag(StringDecoderE.decode(5, seed * 3 % seed != 0 ? ShiftDecoder.decode("", 25) : ""));
        } catch (SchemaUpgradeAException ignored) {
        }
        TAG = tag;
    }

    public static void createTables(final SQLiteDatabase db) {
        try {
            // The primary statements, and the fallback ones if needed, all run in this single
            // transaction; nothing commits unless a setTransactionSuccessful call is reached
            // before endTransaction in the finally block.
            db.beginTransaction();
            int firstSeed = StringDecoderB.checkValue();
            // The seven statements run strictly in order; the first SQLException skips the rest
            // and jumps to the fallback, while statements that already ran stay pending in the
            // open transaction.
            db.execSQL(StringDecoderB.decode(firstSeed * 4 % firstSeed == 0 ? "" : ShiftCipher.decode("", 80), 4, 96));
            int secondSeed = StringDecoderB.checkValue();
            db.execSQL(StringDecoderB.decode(secondSeed * 5 % secondSeed == 0 ? "" : ShiftCipher.decode("", 14), 3, 31));
            int thirdSeed = StringDecoderB.checkValue();
            db.execSQL(StringDecoderB.decode(thirdSeed * 5 % thirdSeed == 0 ? "" : StringTableGA.decode(31, ""), 5, 101));
            int fourthSeed = StringDecoderB.checkValue();
            db.execSQL(StringDecoderB.decode(fourthSeed * 2 % fourthSeed != 0 ? ShiftCipher.decode("", 69) : "", 5, 29));
            int fifthSeed = StringDecoderB.checkValue();
            db.execSQL(StringDecoderB.decode(fifthSeed * 2 % fifthSeed != 0 ? StringDecoder.decode("", 90, 101) : "", 2, 124));
            int sixthSeed = StringDecoderB.checkValue();
            db.execSQL(StringDecoderB.decode(sixthSeed * 3 % sixthSeed != 0 ? StringDecoder.decode("", 24, 14) : "", 3, 40));
            int seventhSeed = StringDecoderB.checkValue();
            db.execSQL(StringDecoderB.decode(seventhSeed * 3 % seventhSeed == 0 ? "" : StringDecoder.decode("", 10, 98), 5, 101));
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // Fall back to the alternative statements within the same transaction
            try {
                // The primary statements that succeeded before the failure are not undone here, so
                // a successful fallback commits them together with these two.
                int firstSeed = StringDecoderB.checkValue();
                db.execSQL(StringDecoderB.decode(firstSeed * 4 % firstSeed == 0 ? "" : ShiftDecoder.decode("", 21), 5, 26));
                int secondSeed = StringDecoderB.checkValue();
                db.execSQL(StringDecoderB.decode(secondSeed * 3 % secondSeed != 0 ? ShiftCipher.decode("", 64) : "", 2, 29));
                // Success is marked before logging, so the commit does not depend on the log call;
                // the original error e is logged only after the fallback worked.
                db.setTransactionSuccessful();
                int thirdSeed = StringDecoderB.checkValue();
                Logger2.error(TAG, e, StringDecoderB.decode(thirdSeed * 5 % thirdSeed != 0 ? StringTableJ.decode("", 73, 11) : "", 5, 46));
            } catch (SQLException fallbackError) {
                // The transaction is never marked successful on this path, so endTransaction rolls
                // back every statement from both paths.
                int seed = StringDecoderB.checkValue();
                Logger2.error(TAG, fallbackError, StringDecoderB.decode(seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 80, 99), 2, 30));
            }
        } finally {
            // Runs on every path: it commits if a setTransactionSuccessful call was reached and
            // rolls back otherwise.
            db.endTransaction();
        }
    }

    public static void migrateIfMissing(final SQLiteDatabase db) {
        try {
            int tableSeed = StringTableGA.checkValue();
            // A null column list selects all columns, so the cursor's columns mirror the table's
            // current schema; only this column metadata is read, not the rows.
            final Cursor cursor = db.query(StringTableGA.decode(5, tableSeed * 2 % tableSeed != 0 ? StringDecoderB.decode("", 66, 119) : ""), null, null, null, null, null, null);
            if (cursor != null) {
                int columnSeed = StringTableGA.checkValue();
                // Run the upgrade only when the column is missing
                if (cursor.getColumnIndex(StringTableGA.decode(2, columnSeed * 3 % columnSeed == 0 ? "" : StringTableG.decode(114, 64, ""))) == -1) {
                    // After a successful upgrade the column exists, so later calls find it and do
                    // nothing; this keeps the check safe to repeat.
                    createTables(db);
                }
                cursor.close();
            }
        } catch (Exception e) {
            Object[] args = new Object[0];
            int seed = StringTableGA.checkValue();
            // Catches failures from the query (for example a missing table), the column lookup or
            // createTables beyond the SQLExceptions it handles itself; the exception is not passed
            // to the log, only a message with an empty argument array.
            Logger2.error(TAG, StringTableGA.decode(2, seed * 3 % seed != 0 ? StringTableJ.decode("", 50, 22) : ""), args);
        }
    }
}
