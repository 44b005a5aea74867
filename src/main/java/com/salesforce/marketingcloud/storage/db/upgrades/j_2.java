/*
 * Rewrites stored rows into a new layout during a SQLite upgrade, driven by b(SQLiteDatabase, c),
 * which runs four steps in a fixed order. The first step, a(SQLiteDatabase, c), reads the rows of
 * a query. From each row it copies some columns straight into ContentValues and gathers the rest,
 * many passed through cipher.a, into a JSON payload. It stores cipher.b of that payload as one
 * column and inserts the row. It then runs one bound statement per row of a second query. The
 * other three steps each run fixed statements inside their own transaction. Every step logs
 * failures through g_2.b with the tag a_4 rather than rethrowing, though a few statements in the
 * first step sit outside any try.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import charcodec.CharDecoder;
import charcodec.CharMaskDecoder;
import charcodec.CharMixDecoder;
import charcodec.CharShiftDecoder;
import charcodec.CharTableDecoder;

import com.salesforce.marketingcloud.g_2;
import com.salesforce.marketingcloud.util.c;
import com.salesforce.marketingcloud.util.JsonConverter;

import literalcodec.LiteralDecoder;

import stringcodec.IndexedDecoder;
import stringcodec.PairKeyDecoder;
import stringcodec.StringDecoder;

import textcodec.TextDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getColumnIndex returns -1 for an absent column, and lint flags passing that straight into
 * getString or getInt, so this annotation silences that check for every cursor read in the class.
 */
@SuppressLint("Range")
public class j_2 {

    /**
     * Log tag passed to each g_2.b call in this class; it stays null if the static block catches
     * its exception, because tag starts as null and is assigned regardless.
     */
    public static final String a_4;

    static {
        String tag = null;
        try {
            int key = CharDecoder.key();
            tag = g_2.a(CharDecoder.decode(2, 97, key * 3 % key == 0 ? "" : LiteralDecoder.decode(48, "")));
        } catch (j$ArrayOutOfBoundsException e) {
        }
        a_4 = tag;
    }

    /**
     * Runs in three phases. First, one transaction covers two setup statements, a read query and
     * an insert per row. Second, a standalone statement runs. Third, a transaction runs one
     * parameterised statement per row of another query. Last comes a final standalone statement.
     * The cipher is used only in the first phase.
     */
    public static void a(final SQLiteDatabase sqLiteDatabase, final c cipher) {
        int key;
        try {
            // Everything up to setTransactionSuccessful shares this transaction, so an exception
            // outside the per-row try skips the commit. endTransaction in finally then rolls back
            // the setup statements and every insert made so far.
            sqLiteDatabase.beginTransaction();
            key = StringDecoder.key();
            sqLiteDatabase.execSQL(StringDecoder.decode(key * 2 % key != 0 ? CharMaskDecoder.decode(117, 93, "") : "", 4));
            key = StringDecoder.key();
            sqLiteDatabase.execSQL(StringDecoder.decode(key * 4 % key != 0 ? IndexedDecoder.decode(46, "") : "", 4));
            key = StringDecoder.key();
            final Cursor cursor = sqLiteDatabase.rawQuery(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 68), 1), null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Rows that fail to convert are logged and skipped.
                        try {
                            // A fresh JSONObject and ContentValues are built for each row, so no
                            // field from one row can carry into the next row's insert.
                            final JSONObject payload = new JSONObject();
                            final ContentValues values = new ContentValues();
                            key = StringDecoder.key();
                            // This first column goes unchanged into both the inserted values and
                            // the payload.
                            String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0 ? CharTableDecoder.decode("", 7, 102) : "", 6)));
                            key = StringDecoder.key();
                            values.put(StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 14) : "", 2), value);
                            key = StringDecoder.key();
                            payload.put(StringDecoder.decode(key * 3 % key == 0 ? "" : CharShiftDecoder.decode("", 122, 41), 6), value);

                            key = StringDecoder.key();
                            value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? PairKeyDecoder.decode("", 28, 45) : "", 4)));
                            // Each date column is handled only when non-null. The values side
                            // stores JsonConverter.parseDate(value).getTime() as epoch
                            // milliseconds, while the payload keeps the original text. Any
                            // exception from parsing sends the whole row to the catch, so nothing
                            // is inserted for it.
                            if (value != null) {
                                key = StringDecoder.key();
                                values.put(StringDecoder.decode(key * 3 % key != 0 ? TextDecoder.decode("", 37) : "", 2), JsonConverter.parseDate(value).getTime());
                                key = StringDecoder.key();
                                payload.put(StringDecoder.decode(key * 2 % key == 0 ? "" : CharShiftDecoder.decode("", 111, 114), 2), value);
                            }

                            key = StringDecoder.key();
                            value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : CharTableDecoder.decode("", 2, 88), 3)));
                            if (value != null) {
                                key = StringDecoder.key();
                                values.put(StringDecoder.decode(key * 4 % key == 0 ? "" : TextDecoder.decode("", 104), 4), JsonConverter.parseDate(value).getTime());
                                key = StringDecoder.key();
                                payload.put(StringDecoder.decode(key * 3 % key == 0 ? "" : CharTableDecoder.decode("", 7, 100), 3), value);
                            }

                            key = StringDecoder.key();
                            // These two integers are written into every row's payload regardless
                            // of the row's contents.
                            payload.put(StringDecoder.decode(key * 3 % key == 0 ? "" : PairKeyDecoder.decode("", 122, 1), 3), 8);
                            key = StringDecoder.key();
                            payload.put(StringDecoder.decode(key * 3 % key == 0 ? "" : CharShiftDecoder.decode("", 106, 87), 4), 2);
                            key = StringDecoder.key();
                            String name = StringDecoder.decode(key * 4 % key != 0 ? CharMaskDecoder.decode(103, 38, "") : "", 2);
                            key = StringDecoder.key();
                            // A column read here passes through cipher.a before going into the
                            // payload. If the result is null, org.json's put removes the key
                            // instead of storing null, so the field is simply absent.
                            payload.put(name, cipher.a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 91), 2)))));
                            key = StringDecoder.key();
                            name = StringDecoder.decode(key * 3 % key == 0 ? "" : PairKeyDecoder.decode("", 117, 42), 3);
                            key = StringDecoder.key();
                            payload.put(name, cipher.a(cursor.getString(cursor
                                    .getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : CharDecoder.decode(121, 81, ""), 5)))));

                            key = StringDecoder.key();
                            // The two integer columns go only into the inserted values, never into
                            // the payload.
                            final int firstNumber = cursor.getInt(cursor
                                    .getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : CharMaskDecoder.decode(96, 56, ""), 5)));
                            key = StringDecoder.key();
                            values.put(StringDecoder.decode(key * 3 % key != 0 ? CharDecoder.decode(73, 65, "") : "", 3), firstNumber);
                            key = StringDecoder.key();
                            final int secondNumber = cursor
                                    .getInt(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key != 0 ? TextDecoder.decode("", 28) : "", 1)));
                            key = StringDecoder.key();
                            values.put(StringDecoder.decode(key * 3 % key != 0 ? PairKeyDecoder.decode("", 92, 84) : "", 1), secondNumber);

                            key = StringDecoder.key();
                            name = StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 21) : "", 5);
                            key = StringDecoder.key();
                            payload.put(name, cipher
                                    .a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 115), 5)))));

                            key = StringDecoder.key();
                            // The result of cipher.a is parsed as a map and rewritten as a JSON
                            // array holding one two-field object per entry. For example, a map
                            // {a=1, b=2} becomes two objects, each carrying one key and its value.
                            // A null result or an empty map adds nothing to the payload.
                            final String encodedMap = cipher
                                    .a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0 ? CharMixDecoder.decode(61, 97, "") : "", 4))));
                            if (encodedMap != null) {
                                final Map<String, String> parsedMap = JsonConverter.toMap(encodedMap);
                                if (!parsedMap.isEmpty()) {
                                    final JSONArray pairs = new JSONArray();
                                    for (final Map.Entry<String, String> entry : parsedMap.entrySet()) {
                                        final JSONObject pair = new JSONObject();
                                        key = StringDecoder.key();
                                        pair.put(StringDecoder.decode(key * 5 % key != 0 ? IndexedDecoder.decode(25, "") : "", 5), entry.getKey());
                                        key = StringDecoder.key();
                                        pair.put(StringDecoder.decode(key * 3 % key != 0 ? CharMixDecoder.decode(95, 111, "") : "", 3), entry.getValue());
                                        pairs.put(pair);
                                    }
                                    key = StringDecoder.key();
                                    payload.put(StringDecoder.decode(key * 2 % key != 0 ? IndexedDecoder.decode(116, "") : "", 3), pairs);
                                }
                            }

                            key = StringDecoder.key();
                            name = StringDecoder.decode(key * 5 % key == 0 ? "" : CharTableDecoder.decode("", 64, 81), 5);
                            key = StringDecoder.key();
                            payload.put(name, cipher.a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? "" : TextDecoder.decode("", 30), 4)))));
                            key = StringDecoder.key();
                            name = StringDecoder.decode(key * 2 % key != 0 ? CharTableDecoder.decode("", 37, 76) : "", 5);
                            key = StringDecoder.key();
                            payload.put(name, cipher.a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0 ? IndexedDecoder.decode(9, "") : "", 1)))));
                            key = StringDecoder.key();
                            name = StringDecoder.decode(key * 5 % key == 0 ? "" : IndexedDecoder.decode(40, ""), 3);
                            key = StringDecoder.key();
                            // Unlike its neighbours, this column goes into the payload as read,
                            // without cipher.a.
                            payload.put(name, cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0 ? LiteralDecoder.decode(20, "") : "", 3))));

                            key = StringDecoder.key();
                            // These two values are grouped under one nested object, which is added
                            // only if at least one is non-null. For example, firstPart "x" with
                            // secondPart null yields a nested object holding just the first key.
                            final String firstPart = cipher.a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key != 0 ? TextDecoder.decode("", 46) : "", 1))));
                            key = StringDecoder.key();
                            final String secondPart = cipher.a(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? "" : LiteralDecoder.decode(18, ""), 5))));
                            if (firstPart != null || secondPart != null) {
                                final JSONObject nested = new JSONObject();
                                if (firstPart != null) {
                                    key = StringDecoder.key();
                                    nested.put(StringDecoder.decode(key * 3 % key == 0 ? "" : CharDecoder.decode(34, 40, ""), 5), firstPart);
                                }
                                if (secondPart != null) {
                                    key = StringDecoder.key();
                                    nested.put(StringDecoder.decode(key * 2 % key != 0 ? CharDecoder.decode(50, 8, "") : "", 4), secondPart);
                                }
                                key = StringDecoder.key();
                                payload.put(StringDecoder.decode(key * 5 % key != 0 ? CharTableDecoder.decode("", 51, 21) : "", 5), nested);
                            }

                            key = StringDecoder.key();
                            // This column goes into both the inserted values and the payload under
                            // separate keys.
                            final String sharedValue = cursor.getString(cursor
                                    .getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : LiteralDecoder.decode(24, ""), 5)));
                            key = StringDecoder.key();
                            values.put(StringDecoder.decode(key * 5 % key == 0 ? "" : CharShiftDecoder.decode("", 123, 42), 1), sharedValue);
                            key = StringDecoder.key();
                            payload.put(StringDecoder.decode(key * 5 % key == 0 ? "" : TextDecoder.decode("", 88), 2), sharedValue);
                            key = StringDecoder.key();
                            name = StringDecoder.decode(key * 3 % key != 0 ? CharShiftDecoder.decode("", 32, 91) : "", 2);
                            key = StringDecoder.key();
                            payload.put(name,
                                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? "" : CharMaskDecoder.decode(83, 90, ""), 5))));

                            // The whole payload is serialised once and passed through cipher.b, so
                            // every payload field ends up inside this single column of the new
                            // row.
                            key = StringDecoder.key();
                            values.put(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 60), 4),
                                    cipher.b(payload.toString()));

                            key = StringDecoder.key();
                            // SQLiteDatabase.insert reports a failed insert by returning -1 rather
                            // than throwing, so such a row does not reach the per-row catch below.
                            sqLiteDatabase.insert(StringDecoder.decode(key * 3 % key == 0 ? "" : CharTableDecoder.decode("", 27, 5), 5), null, values);
                        } catch (Exception e) {
                            key = StringDecoder.key();
                            g_2.b(a_4, e, StringDecoder.decode(key * 5 % key != 0 ? TextDecoder.decode("", 3) : "", 6));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // Reached only when no exception escaped the per-row handling. Rows already skipped by
            // the inner catch do not stop the commit.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            key = StringDecoder.key();
            // Logged only. The finally block still ends the transaction without the success flag,
            // discarding this phase's changes.
            g_2.b(a_4, e, StringDecoder.decode(key * 5 % key == 0 ? "" : IndexedDecoder.decode(87, ""), 4));
        } finally {
            sqLiteDatabase.endTransaction();
        }

        key = StringDecoder.key();
        // Runs outside any transaction and after the first phase whether or not that phase
        // committed. An exception here propagates to the caller.
        sqLiteDatabase.execSQL(StringDecoder.decode(key * 4 % key != 0 ? CharMixDecoder.decode(96, 64, "") : "", 3));

        // beginTransaction sits outside the try here, so if it throws, the finally block and its
        // endTransaction are not entered.
        sqLiteDatabase.beginTransaction();
        try {
            key = StringDecoder.key();
            final Cursor cursor = sqLiteDatabase.rawQuery(StringDecoder.decode(key * 2 % key != 0 ? CharDecoder.decode(38, 19, "") : "", 4), null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        key = StringDecoder.key();
                        // The same statement text is executed for every row, with a single bound
                        // argument taken from the current row's column.
                        final String statement = StringDecoder.decode(key * 5 % key != 0 ? PairKeyDecoder.decode("", 99, 80) : "", 3);
                        final String[] arguments = new String[1];
                        key = StringDecoder.key();
                        arguments[0] = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : CharMixDecoder.decode(79, 18, ""), 4)));
                        // The bindArgs form of execSQL substitutes arguments[0] for the
                        // statement's placeholder, so the row value is not spliced into the SQL
                        // text.
                        sqLiteDatabase.execSQL(statement, arguments);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // Commits every per-row statement together. An exception from any row skips this line,
            // and endTransaction then rolls back all of them.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            key = StringDecoder.key();
            g_2.b(a_4, e, StringDecoder.decode(key * 5 % key != 0 ? CharMaskDecoder.decode(50, 88, "") : "", 3));
        } finally {
            sqLiteDatabase.endTransaction();
        }
        key = StringDecoder.key();
        // Runs after the second transaction has ended, whatever its outcome.
        sqLiteDatabase.execSQL(StringDecoder.decode(key * 3 % key == 0 ? "" : LiteralDecoder.decode(119, ""), 2));
    }

    /**
     * Runs one statement in its own transaction. On failure it logs, and endTransaction rolls back
     * because the success flag was never set.
     */
    public static void a(final SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.beginTransaction();
            int key = StringDecoder.key();
            sqLiteDatabase.execSQL(StringDecoder.decode(key * 3 % key != 0 ? PairKeyDecoder.decode("", 49, 118) : "", 6));
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            int key = StringDecoder.key();
            g_2.b(a_4, e, StringDecoder.decode(key * 2 % key == 0 ? "" : CharShiftDecoder.decode("", 111, 40), 3));
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Five statements run in one transaction, so they apply all or nothing. If any one throws,
     * endTransaction discards those that already ran.
     */
    public static void b(final SQLiteDatabase sqLiteDatabase) {
        int key;
        try {
            sqLiteDatabase.beginTransaction();
            key = TextDecoder.key();
            sqLiteDatabase.execSQL(TextDecoder.decode(key * 3 % key == 0 ? "" : CharShiftDecoder.decode("", 62, 100), 2));
            key = TextDecoder.key();
            sqLiteDatabase.execSQL(TextDecoder.decode(key * 3 % key != 0 ? CharMixDecoder.decode(8, 35, "") : "", 3));
            key = TextDecoder.key();
            sqLiteDatabase.execSQL(TextDecoder.decode(key * 4 % key != 0 ? CharMixDecoder.decode(35, 123, "") : "", 2));
            key = TextDecoder.key();
            sqLiteDatabase.execSQL(TextDecoder.decode(key * 3 % key != 0 ? TextDecoder.decode("", 65) : "", 4));
            key = TextDecoder.key();
            sqLiteDatabase.execSQL(TextDecoder.decode(key * 4 % key != 0 ? TextDecoder.decode("", 74) : "", 3));
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            key = TextDecoder.key();
            g_2.b(a_4, e, TextDecoder.decode(key * 3 % key != 0 ? CharMixDecoder.decode(55, 30, "") : "", 3));
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * The first statement is decoded once, before the transaction, so the exact same text can be
     * executed again on the retry path.
     */
    public static void c(final SQLiteDatabase sqLiteDatabase) {
        int key = PairKeyDecoder.key();
        final String statement = PairKeyDecoder.decode(key * 2 % key == 0 ? "" : LiteralDecoder.decode(23, ""), 5, 14);
        try {
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.execSQL(statement);
            key = PairKeyDecoder.key();
            sqLiteDatabase.execSQL(PairKeyDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 56) : "", 1, 88));
            key = PairKeyDecoder.key();
            sqLiteDatabase.execSQL(PairKeyDecoder.decode(key * 2 % key == 0 ? "" : CharTableDecoder.decode("", 86, 125), 1, 121));
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            key = PairKeyDecoder.key();
            g_2.b(a_4, e, PairKeyDecoder.decode(key * 3 % key == 0 ? "" : TextDecoder.decode("", 101), 2, 126));
            // Run the recovery statements, then retry the first statement.
            try {
                key = PairKeyDecoder.key();
                sqLiteDatabase.execSQL(PairKeyDecoder.decode(key * 3 % key == 0 ? "" : TextDecoder.decode("", 33), 5, 24));
                key = PairKeyDecoder.key();
                sqLiteDatabase.execSQL(PairKeyDecoder.decode(key * 2 % key == 0 ? "" : CharShiftDecoder.decode("", 85, 40), 4, 92));

                sqLiteDatabase.execSQL(statement);
                sqLiteDatabase.setTransactionSuccessful();
            } catch (SQLException sqle) {
                key = PairKeyDecoder.key();
                // If recovery or the retry also fails, the error is logged and the transaction
                // ends without the success flag, so it is rolled back.
                g_2.b(a_4, sqle, PairKeyDecoder.decode(key * 5 % key != 0 ? TextDecoder.decode("", 70) : "", 3, 71));
            }
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Runs the four upgrade steps in a fixed order. Each step logs and contains most of its own
     * failures. This catch handles only j$ArrayOutOfBoundsException, so other exceptions, such as
     * those from the untransacted statements in the first step, propagate and stop the remaining
     * steps.
     */
    public static void b(final SQLiteDatabase sqLiteDatabase, final c cipher) {
        try {
            a(sqLiteDatabase, cipher);
            b(sqLiteDatabase);
            a(sqLiteDatabase);
            c(sqLiteDatabase);
        } catch (j$ArrayOutOfBoundsException e) {
        }
    }
}
