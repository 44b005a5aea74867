/*
 * Brings an SQLite database through a fixed series of schema and data upgrade steps, and provides
 * a key/value pair codec that the device-data migration uses to rewrite stored values. upgradeAll
 * runs createTables, rebuildTables, cleanupTables, alterTables, migrateDeviceData and
 * copyTableRows in that order on the same database. Most steps run inside a transaction and, on
 * failure, log the error and run a different set of statements. migrateDeviceData decrypts each
 * stored value with the supplied Cipher2, parses it with decodePairs, removes repeated keys
 * through KeyValue's case-insensitive equality, rebuilds it with encodePairs and encrypts it
 * again. Every SQL text, table and column name is produced at runtime by static decode calls
 * rather than written as a literal.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.salesforce.marketingcloud.Logger2;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.util.Cipher2;
import com.salesforce.marketingcloud.util.DeviceIdProvider;
import com.salesforce.marketingcloud.util.DeviceInfoProvider;

import collections.sets.CompactSet;
import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;
import app.strings.StringHelper;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class DatabaseUpgrades {
    public static final String EMPTY = "";
    public static final String BLANK = "";

    /**
     * TAG for Logging.
     */
    public static final String LOG_TAG;

    static {
        // The tag is computed once, when the class loads; if an UpgradeException is thrown here,
        // LOG_TAG stays null for every later log call.
        String tag = null;
        try {
            int k = StringTableG.seed();
            tag = Logger2.tag(StringTableG.decode(115, 5, (k * 3) % k != 0 ? StringTableJ.decode(EMPTY, 100, 57) : EMPTY));
        } catch (UpgradeException e) {
        }
        LOG_TAG = tag;
    }

    /**
     * Equality and hashing use only the key, compared without regard to case, and ignore the
     * value. As a result, two pairs with keys that differ only in case are treated as duplicates
     * when collected into a Set.
     */
    public static class KeyValue {
        /** Key of this pair. */
        public final String key;

        /** Value of this pair. */
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override public boolean equals(Object obj) {
            try {
                if (!(obj instanceof KeyValue)) {
                    return false;
                }
                KeyValue other = (KeyValue) obj;
                // Two null keys count as equal; in every other case the result comes from
                // equalsIgnoreCase on this key.
                if (key == null && other.key == null) {
                    return true;
                }
                return key.equalsIgnoreCase(other.key);
            } catch (UpgradeException e) {
            }

            return false;
        }

        @Override public int hashCode() {
            try {
                // Lowercasing the key keeps hashCode consistent with the case-insensitive equals,
                // so for example keys "Id" and "ID" both hash as "id".
                return key.toLowerCase().hashCode();
            } catch (UpgradeException e) {
            }
            return 0;
        }
    }

    /*
     * Joins keys and values into one string; null entries are logged and skipped.
     */
    public static synchronized String encodePairs(Collection<KeyValue> pairs) {
        // A null collection gives null; an empty collection gives whatever the empty StringBuilder
        // produces.
        if (pairs == null) return null;
        try {
            // The loop below reads this snapshot, so the output follows the iteration order of the
            // collection that was passed in.
            List<KeyValue> safeCopy = new ArrayList<>(pairs.size());
            for (KeyValue kvp : pairs) {
                safeCopy.add(kvp);
            }

            int k;
            StringBuilder sb = new StringBuilder();
            for (KeyValue p : safeCopy) {
                // A null entry adds nothing to the output; it only produces a log line.
                if (p != null) {
                    sb.append(p.key);
                    // Each pair appends its key, a decoded string, its value and a second decoded
                    // string, in that order. StringBuilder writes a null key or value as the text
                    // null.
                    sb.append(StringTableM.decode(82, 3, ((k = StringTableM.seed()) * 4) % k == 0 ? EMPTY : StringTableJ.decode(EMPTY, 47, 87)));
                    sb.append(p.value);
                    sb.append(StringTableM.decode(72, 5, ((k = StringTableM.seed()) * 4) % k == 0 ? EMPTY : NumberDecoder.decode(BLANK, 6)));
                } else {
                    Logger2.logMessage(
                            LOG_TAG, StringTableM.decode(56, 5, ((k = StringTableM.seed()) * 3) % k == 0 ? EMPTY : StringTableA.decode(17, 54, EMPTY)));
                }
            }

            return sb.toString();
        } catch (UpgradeException e) {
            // Any UpgradeException produces null rather than a partly built string.
            return null;
        }
    }

    /*
     * Splits the string into alternating keys and values, skipping empty keys.
     * A key without a following value gets an empty value.
     */
    public static ArrayList<KeyValue> decodePairs(String raw) {
        try {
            ArrayList<KeyValue> pairs = new ArrayList<>();
            // A null or empty input returns an empty list, not null.
            if (!TextUtils.isEmpty(raw)) {
                int k = NumberDecoder.seed();
                String separator = NumberDecoder.decode((k * 5) % k != 0 ? StringHelper.decode(EMPTY, 17) : EMPTY, 4);
                // String.split treats the separator as a regular expression and drops trailing
                // empty strings, so trailing separators add no entries.
                String[] keyValue = raw.split(separator);
                // Parts are taken two at a time as key then value. For example, parts [a, 1, "",
                // b, 2] give (a,1) at i=0; at i=2 the empty part moves i to 3, giving (b,2); then
                // i becomes 5 and the loop ends.
                for (int i = 0; i < keyValue.length; i += 2) {
                    // Skipping an empty part moves the pairing along by one, so later parts take
                    // different key and value positions than they would otherwise.
                    while (keyValue[i] == null || keyValue[i].isEmpty())
                        i++;
                    if (i + 1 >= keyValue.length)
                        pairs.add(new KeyValue(keyValue[i], BLANK));
                    else
                        pairs.add(new KeyValue(keyValue[i], keyValue[i + 1]));
                }
            }
            return pairs;
        } catch (UpgradeException e) {
        }
        // Reached only when an UpgradeException is thrown; the method returns null in that case.
        return null;
    }

    /**
     * Runs three statements in one transaction. If one of them fails with SQLException, the method
     * runs a recovery sequence inside that same transaction.
     */
    public static void createTables(SQLiteDatabase db) {
        int k;
        // The statement is built outside the try because the recovery path runs it again.
        String dropSql = StringHelper.decode(((k = StringHelper.seed()) * 3) % k == 0 ? EMPTY : StringDecoderE.decode(116, EMPTY), 3);
        try {
            db.beginTransaction();
            db.execSQL(dropSql);

            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringHelper.decode(EMPTY, 6), 3));

            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringHelper.decode(EMPTY, 66), 2));

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger2.logError(LOG_TAG, e, StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringTableM.decode(42, 14, EMPTY), 4));
            try {
                // The transaction is still open at this point. Marking it successful commits the
                // recovery statements together with any statements that succeeded before the
                // failure. If the recovery fails, the transaction ends unmarked and all of its
                // work is rolled back.
                db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringTableGA.decode(120, EMPTY), 5));
                db.execSQL(dropSql);
                db.setTransactionSuccessful();
            } catch (Exception e1) {
                Logger2.logError(LOG_TAG, e1, StringHelper.decode(((k = StringHelper.seed()) * 2) % k != 0 ? StringTableM.decode(124, 99, EMPTY) : EMPTY, 2));
            }
        } finally {
            // Ends the transaction on every path, and commits only if it was marked successful.
            db.endTransaction();
        }
    }

    /**
     * Runs one statement in its own transaction, then two more statements outside any transaction.
     * Failures are logged and do not reach the caller.
     */
    public static void cleanupTables(SQLiteDatabase db) {
        int k;
        try {
            db.beginTransaction();

            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 4) % k == 0 ? EMPTY : StringDecoder.decode(EMPTY, 114, 41), 3));

            db.setTransactionSuccessful();
        } catch (Exception sqEx) {
            Logger2.logError(LOG_TAG, sqEx, StringHelper.decode(((k = StringHelper.seed()) * 4) % k == 0 ? EMPTY : StringTableG.decode(11, 113, EMPTY), 4));
        } finally {
            db.endTransaction();
        }

        try {
            // These two statements run outside a transaction, so each commits on its own. If the
            // first throws, the second is skipped and the error is logged.
            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringTableJ.decode(EMPTY, 106, 70), 1));
            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 3) % k != 0 ? StringHelper.decode(EMPTY, 36) : EMPTY, 5));
        } catch (Exception sqEx) {
            Logger2.logError(LOG_TAG, sqEx, StringHelper.decode(((k = StringHelper.seed()) * 2) % k == 0 ? EMPTY : StringTableG.decode(96, 7, EMPTY), 3));
        }
    }

    /**
     * Runs three statements in a transaction and, on SQLException, runs four different statements
     * in the same transaction instead.
     */
    public static void alterTables(SQLiteDatabase db) {
        int k;
        try {
            db.beginTransaction();

            db.execSQL(StringTableM.decode(99, 5, ((k = StringTableM.seed()) * 5) % k == 0 ? EMPTY : StringTableM.decode(8, 125, EMPTY)));
            db.execSQL(StringTableM.decode(124, 1, ((k = StringTableM.seed()) * 4) % k == 0 ? EMPTY : StringTableA.decode(82, 33, EMPTY)));
            db.execSQL(StringTableM.decode(54, 1, ((k = StringTableM.seed()) * 5) % k == 0 ? EMPTY : StringHelper.decode(EMPTY, 69)));

            db.setTransactionSuccessful();
        } catch (SQLException sqe) {
            // The fallback statements have no catch of their own. If one throws, the transaction
            // ends unmarked and is rolled back, and the exception reaches the caller.
            db.execSQL(StringTableM.decode(100, 2, ((k = StringTableM.seed()) * 3) % k != 0 ? StringTableM.decode(87, 77, EMPTY) : EMPTY));
            db.execSQL(StringTableM.decode(93, 5, ((k = StringTableM.seed()) * 2) % k != 0 ? NumberDecoder.decode(EMPTY, 58) : EMPTY));
            db.execSQL(StringTableM.decode(120, 3, ((k = StringTableM.seed()) * 4) % k == 0 ? EMPTY : NumberDecoder.decode(EMPTY, 4)));
            db.execSQL(StringTableM.decode(46, 1, ((k = StringTableM.seed()) * 2) % k != 0 ? StringTableA.decode(83, 105, EMPTY) : EMPTY));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Works in two phases. The first phase runs in a transaction that rebuilds a table and fills
     * in device columns. The second phase runs in a separate transaction that rewrites each stored
     * encrypted pair set.
     */
    public static void migrateDeviceData(SQLiteDatabase db, Context context, Cipher2 encryptionUtils) {
        int k;
        // These two strings are built once because the fallback path reuses kCreateDevice and the
        // next statement uses kInsertDevice twice.
        final String kCreateDevice = StringDecoderB.decode(((k = StringDecoderB.seed()) * 3) % k != 0 ? StringDecoderE.decode(82, EMPTY) : EMPTY, 2, 61);
        final String kInsertDevice = StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k != 0 ? StringTableG.decode(28, 19, EMPTY) : EMPTY, 5, 126);
        try {
            db.beginTransaction();

            db.execSQL(StringDecoderB.decode(((k = StringDecoderB.seed()) * 2) % k == 0 ? EMPTY : StringDecoderB.decode(EMPTY, 74, 4), 1, 84));
            db.execSQL(kCreateDevice);

            // The statement is made by joining three decoded fragments with kInsertDevice placed
            // between them twice.
            db.execSQL(StringDecoderB.decode(((k = StringDecoderB.seed()) * 2) % k != 0 ? StringDecoder.decode(EMPTY, 119, 125) : EMPTY, 2, 37)
                    + kInsertDevice + StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k != 0 ? StringDecoder.decode(EMPTY, 109, 99) : EMPTY, 2, 114) + kInsertDevice + StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k == 0 ? EMPTY : StringDecoderB.decode(EMPTY, 60, 76), 2, 53));

            String tableName = StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k != 0 ? StringDecoderE.decode(101, EMPTY) : EMPTY, 4, 58);
            // The update only runs when the table has rows. A null where clause updates every row
            // with the device id, the device info and the SDK version name.
            if (DatabaseUtils.queryNumEntries(db, tableName) > 0) {
                ContentValues cv = new ContentValues(3);
                cv.put(StringDecoderB.decode(((k = StringDecoderB.seed()) * 4) % k != 0 ? StringTableJ.decode(EMPTY, 117, 113) : EMPTY, 5, 7), DeviceIdProvider.getDeviceId(context, null));
                cv.put(StringDecoderB.decode(((k = StringDecoderB.seed()) * 3) % k == 0 ? EMPTY : NumberDecoder.decode(EMPTY, 44), 4, 51), DeviceInfoProvider.getDeviceInfo(context));
                cv.put(StringDecoderB.decode(((k = StringDecoderB.seed()) * 3) % k != 0 ? StringTableG.decode(70, 18, EMPTY) : EMPTY, 5, 26), MarketingCloudSdk.getSdkVersionName());
                db.update(StringDecoderB.decode(((k = StringDecoderB.seed()) * 4) % k != 0 ? StringDecoderE.decode(16, EMPTY) : EMPTY, 2, 119), cv, null, null);
            }

            db.execSQL(StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k == 0 ? EMPTY : StringDecoder.decode(EMPTY, 13, 77), 3, 96));

            db.setTransactionSuccessful();
        } catch (SQLException sqe) {
            Logger2.logError(LOG_TAG, sqe, StringDecoderB.decode(((k = StringDecoderB.seed()) * 4) % k != 0 ? StringTableG.decode(71, 62, EMPTY) : EMPTY, 3, 49));
            try {
                // The fallback runs one different statement and then kCreateDevice again in the
                // same open transaction, and commits whatever has succeeded so far.
                db.execSQL(StringDecoderB.decode(((k = StringDecoderB.seed()) * 2) % k != 0 ? StringTableG.decode(28, 114, EMPTY) : EMPTY, 5, 57));
                db.execSQL(kCreateDevice);

                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.logError(LOG_TAG, e, StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k != 0 ? StringTableJ.decode(EMPTY, 56, 105) : EMPTY, 5, 96));
            }
        } finally {
            db.endTransaction();
        }

        // This phase has no catch for the transaction as a whole. Only per-row errors are handled;
        // any other exception ends the transaction unmarked and reaches the caller.
        try {
            db.beginTransaction();
            // Decrypt each stored set of pairs, drop duplicate keys and store it encrypted again.
            Cursor cursor = db.rawQuery(StringDecoderB.decode(((k = StringDecoderB.seed()) * 2) % k == 0 ? EMPTY : StringDecoderB.decode(EMPTY, 23, 36), 1, 45),
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            // If decryption or decodePairs gives null, the exception that follows
                            // is caught by the per-row handler below.
                            ArrayList<KeyValue> kvps = decodePairs(encryptionUtils.decrypt(
                                    cursor.getString(
                                            cursor.getColumnIndex(StringDecoderB.decode(((k = StringDecoderB.seed()) * 4) % k != 0 ? StringDecoderB.decode(EMPTY, 43, 116) : EMPTY, 4, 31))))
                            );
                            Set<KeyValue> valuesAsSet = new CompactSet<>();
                            // Inside a do-while, continue jumps to the moveToNext condition, so a
                            // row with no pairs is left unchanged.
                            if (kvps.isEmpty()) continue;

                            // Added in reverse order so the last entry for each key is kept.
                            for (int i = kvps.size() - 1; i >= 0; i--) {
                                // Set.add keeps an element that is already present. For example,
                                // with kvps [(a,1),(A,2)], (A,2) is added first and (a,1) is then
                                // rejected as equal, so only (A,2) is stored.
                                valuesAsSet.add(kvps.get(i));
                            }

                            ContentValues cv = new ContentValues();
                            // The new stored value is encodePairs of the set, encrypted, so its
                            // pair order follows the set's iteration order.
                            cv.put(StringDecoderB.decode(((k = StringDecoderB.seed()) * 3) % k != 0 ? StringTableG.decode(111, 87, EMPTY) : EMPTY, 2, 50), encryptionUtils.encrypt(encodePairs(valuesAsSet)));

                            // The where clause is bound to a single argument, read from a column
                            // of the current row.
                            db.update(StringDecoderB.decode(((k = StringDecoderB.seed()) * 3) % k == 0 ? EMPTY : StringTableGA.decode(99, EMPTY), 5, 70),
                                    cv,
                                    StringDecoderB.decode(((k = StringDecoderB.seed()) * 2) % k == 0 ? EMPTY : StringTableJ.decode(EMPTY, 118, 46), 4, 92),
                                    new String[] {
                                            cursor.getString(cursor.getColumnIndex(StringDecoderB.decode(((k = StringDecoderB.seed()) * 5) % k == 0 ? EMPTY : StringTableA.decode(79, 47, EMPTY), 3, 109)))
                                    });

                        } catch (Exception e) {
                            // A failure on one row is logged, and the loop continues with the next
                            // row.
                            Logger2.logErrorMessage(LOG_TAG, StringDecoderB.decode(((k = StringDecoderB.seed()) * 2) % k != 0 ? StringTableM.decode(41, 87, EMPTY) : EMPTY, 4, 9), e);
                        }
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }

            // The transaction is committed even when some rows failed and were skipped.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs two statements involving newTableName, reads rows back from that table, inserts each
     * row into another table with its columns mapped across, and then runs a final statement that
     * also uses newTableName.
     */
    public static void copyTableRows(SQLiteDatabase db) {
        int k;
        try {
            db.beginTransaction();

            final String newTableName = StringTableGA.decode(1, ((k = StringTableGA.seed()) * 4) % k != 0 ? StringTableJ.decode(EMPTY, 71, 31) : EMPTY);

            db.execSQL(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 5) % k != 0 ? StringTableGA.decode(3, EMPTY) : EMPTY) + newTableName);
            db.execSQL(StringTableGA.decode(5, ((k = StringTableGA.seed()) * 4) % k == 0 ? EMPTY : StringDecoderB.decode(EMPTY, 31, 37)));

            Cursor cursor = db.rawQuery(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 5) % k == 0 ? EMPTY : StringTableA.decode(34, 68, EMPTY)) + newTableName, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ContentValues cv = new ContentValues();
                        try {
                            // Each inserted row gets eight values: three read as ints and four
                            // read as strings from the source row, plus one derived flag. If a
                            // column is missing, getColumnIndex returns -1, the read throws, and
                            // the per-row handler logs it.
                            cv.put(StringTableGA.decode(5, ((k = StringTableGA.seed()) * 2) % k == 0 ? EMPTY : StringDecoder.decode(EMPTY, 15, 108)),
                                    cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 2) % k == 0 ? EMPTY : StringTableM.decode(15, 85, EMPTY)))));
                            cv.put(StringTableGA.decode(2, ((k = StringTableGA.seed()) * 2) % k != 0 ? StringDecoder.decode(EMPTY, 97, 8) : EMPTY),
                                    cursor.getString(cursor.getColumnIndex(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 3) % k != 0 ? StringTableG.decode(66, 112, EMPTY) : EMPTY))));
                            // The flag is stored as 0 when the source string is null or empty, and
                            // as 1 otherwise.
                            cv.put(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 2) % k != 0 ? StringDecoderE.decode(63, EMPTY) : EMPTY),
                                    TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(StringTableGA.decode(3, ((k = StringTableGA.seed()) * 3) % k == 0 ? EMPTY : StringTableJ.decode(EMPTY, 74, 94))))) ? 0 : 1);
                            cv.put(StringTableGA.decode(5, ((k = StringTableGA.seed()) * 2) % k != 0 ? StringTableGA.decode(37, EMPTY) : EMPTY),
                                    cursor.getString(cursor.getColumnIndex(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 5) % k != 0 ? StringDecoderB.decode(EMPTY, 111, 75) : EMPTY))));
                            cv.put(StringTableGA.decode(2, ((k = StringTableGA.seed()) * 4) % k == 0 ? EMPTY : StringDecoder.decode(EMPTY, 25, 75)),
                                    cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(5, ((k = StringTableGA.seed()) * 4) % k == 0 ? EMPTY : StringTableG.decode(7, 39, EMPTY)))));
                            cv.put(StringTableGA.decode(5, ((k = StringTableGA.seed()) * 5) % k != 0 ? StringDecoder.decode(EMPTY, 51, 53) : EMPTY),
                                    cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(2, ((k = StringTableGA.seed()) * 5) % k != 0 ? StringTableGA.decode(12, EMPTY) : EMPTY))));
                            cv.put(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 5) % k != 0 ? StringHelper.decode(EMPTY, 123) : EMPTY),
                                    cursor.getString(cursor.getColumnIndex(StringTableGA.decode(6, ((k = StringTableGA.seed()) * 4) % k != 0 ? StringTableA.decode(89, 123, EMPTY) : EMPTY))));
                            cv.put(StringTableGA.decode(3, ((k = StringTableGA.seed()) * 4) % k == 0 ? EMPTY : StringTableA.decode(50, 8, EMPTY)),
                                    cursor.getString(cursor.getColumnIndex(StringTableGA.decode(5, ((k = StringTableGA.seed()) * 5) % k != 0 ? StringTableM.decode(85, 121, EMPTY) : EMPTY))));

                            // SQLiteDatabase.insert reports a failure by returning -1 rather than
                            // throwing. Its result is not checked, so rows rejected here are not
                            // logged.
                            db.insert(StringTableGA.decode(4, ((k = StringTableGA.seed()) * 3) % k == 0 ? EMPTY : StringTableA.decode(73, 18, EMPTY)), null, cv);
                        } catch (Exception e) {
                            Logger2.logError(LOG_TAG, e, StringTableGA.decode(1, ((k = StringTableGA.seed()) * 3) % k != 0 ? StringHelper.decode(EMPTY, 14) : EMPTY));
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();
            }

            // Runs only if none of the statements above threw SQLException, and commits together
            // with the inserted rows.
            db.execSQL(StringTableGA.decode(3, ((k = StringTableGA.seed()) * 4) % k != 0 ? StringHelper.decode(EMPTY, 124) : EMPTY) + newTableName);

            db.setTransactionSuccessful();
        } catch (SQLException sqe) {
            Logger2.logError(LOG_TAG, sqe, StringTableGA.decode(2, ((k = StringTableGA.seed()) * 3) % k == 0 ? EMPTY : NumberDecoder.decode(EMPTY, 74)));
            try {
                // On SQLException, the fallback runs one statement in the still-open transaction
                // and commits it together with any earlier successful work.
                db.execSQL(StringTableGA.decode(2, ((k = StringTableGA.seed()) * 5) % k == 0 ? EMPTY : StringTableGA.decode(89, EMPTY)));

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                Logger2.logError(LOG_TAG, e, StringTableGA.decode(4, ((k = StringTableGA.seed()) * 2) % k == 0 ? EMPTY : StringDecoder.decode(EMPTY, 121, 121)));
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs one statement on its own, then four statements in a transaction. If any of those fail,
     * it switches to a separate fallback transaction.
     */
    public static void rebuildTables(SQLiteDatabase db) {
        int k;
        // EC is built once because both the main path and the fallback path run it.
        String EC = StringHelper.decode(((k = StringHelper.seed()) * 3) % k != 0 ? StringDecoderE.decode(77, EMPTY) : EMPTY, 4);
        try {
            // This statement runs outside any transaction. A failure is logged and does not
            // prevent the steps below.
            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 2) % k == 0 ? EMPTY : StringHelper.decode(EMPTY, 16), 5));
        } catch (Exception e) {
            Logger2.logError(LOG_TAG, e, StringHelper.decode(((k = StringHelper.seed()) * 5) % k != 0 ? StringTableA.decode(120, 35, EMPTY) : EMPTY, 4));
        }

        try {
            db.beginTransaction();
            String drop = StringHelper.decode(((k = StringHelper.seed()) * 5) % k != 0 ? StringTableA.decode(31, 76, EMPTY) : EMPTY, 5);

            // Three of the four statements are a decoded prefix joined to the same drop string.
            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringDecoderE.decode(73, EMPTY), 2) + drop);
            db.execSQL(EC);
            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : NumberDecoder.decode(EMPTY, 55), 2) + drop);
            db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k != 0 ? StringDecoderB.decode(EMPTY, 104, 12) : EMPTY, 3) + drop);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Ending the first transaction here, without marking it successful, rolls it back so
            // the fallback can run in a new transaction. The finally block then ends that second
            // transaction.
            db.endTransaction();

            try {
                db.beginTransaction();

                db.execSQL(StringHelper.decode(((k = StringHelper.seed()) * 5) % k == 0 ? EMPTY : StringTableA.decode(52, 50, EMPTY), 3));
                db.execSQL(EC);

                db.setTransactionSuccessful();
            } catch (Exception e1) {
                Logger2.logError(LOG_TAG, e1, StringHelper.decode(((k = StringHelper.seed()) * 3) % k == 0 ? EMPTY : StringDecoderE.decode(13, EMPTY), 2));
            }
            Logger2.logError(LOG_TAG, e, StringHelper.decode(((k = StringHelper.seed()) * 3) % k == 0 ? EMPTY : StringTableM.decode(19, 69, EMPTY), 3));
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs the six upgrade steps in a fixed order. Only UpgradeException is caught here, so any
     * other exception that escapes a step stops the steps after it and reaches the caller.
     */
    public static void upgradeAll(SQLiteDatabase db, Context context, Cipher2 encryption) {
        try {
            createTables(db);
            rebuildTables(db);
            cleanupTables(db);
            alterTables(db);

            migrateDeviceData(db, context, encryption);
            copyTableRows(db);
        } catch (UpgradeException e) {
        }
    }
}
