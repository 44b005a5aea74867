/*
 * Stores in-app messages in an SQLite database for the InAppMessageStore interface, and creates,
 * probes and repairs the schema objects behind it. Each message becomes one row: id, priority,
 * dates and display limit are stored as given, while the whole message JSON, and the media URL
 * when present, pass through Cipher2.encrypt. fromCursor, getMessagesJson and getDecryptedString
 * reverse this by decrypting a column of the current row. The static create, drop and has helpers
 * each run one fixed statement, and upgrade combines them into a probe, repair and re-probe
 * sequence. Instance methods work on the database held by TableAccessor and use its inherited
 * query, deleteByIds, replaceItems and removeOrphans helpers.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.internal.MessageHelper;
import com.salesforce.marketingcloud.messages.iam.InAppMessage;
import com.salesforce.marketingcloud.storage.InAppMessageStore;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;
import lookup.StringTableGA;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

/**
 * The Range warning comes from passing getColumnIndex results, which can be -1, straight to cursor
 * getters; a missing column then throws inside the surrounding try blocks.
 */
@SuppressLint({"UnknownNullness", "Range"})
public class InAppMessageTable extends TableAccessor implements InAppMessageStore
{

    public static final String EMPTY_1 = "";
    public static final String EMPTY_2 = "";
    public static final String EMPTY_3 = "";
    public static final String EMPTY_4 = "";
    public static final String EMPTY_5 = "";
    // Log tag for every Logger call in this class. It stays null if building its string throws
    // StringParseException in the static block below.
    public static final String TAG;

    static
    {
        String tag = null;
        try
        {
            int seed = StringTableG.a();
            tag = Logger.tag(StringTableG.b(30, 6, seed * 4 % seed == 0 ? "" : NumberDecoder.b("", 29, 5)));
        }
        catch (StringParseException e) {}
        TAG = tag;
    }

    public InAppMessageTable(SQLiteDatabase database)
    {
        super(database);
    }

    // Reads one text column of the current row and returns its decrypted value. A failed column
    // lookup, read or decryption is logged and gives null instead of an exception, which lets
    // getMessageIds skip that row and keep going. The cursor must already be positioned on a row.
    public static String getDecryptedString(Cursor cursor, Cipher2 cipher)
    {
        String decryptedValue;
        try
        {
            int seed = StringDecoder.a();
            decryptedValue = cipher.decrypt(cursor.getString(cursor.getColumnIndex(StringDecoder.b(seed * 3 % seed != 0 ? StringTableJ.b("", 123, 85) : "", 31, 4))));
        }
        catch (Exception e)
        {
            int seed = StringDecoder.a();
            Logger.error(TAG, e, StringDecoder.b(seed * 5 % seed != 0 ? StringHelper.b("", 71) : "", 13, 1), new Object[0]);
            decryptedValue = null;
        }
        return decryptedValue;
    }

    // Runs one fixed DDL statement. Only StringParseException from building the text is swallowed;
    // an SQLException from execSQL reaches the caller, which is what lets upgrade notice and log a
    // failed step.
    public static void createTable(SQLiteDatabase db)
    {
        try
        {
            int seed = StringHelper.a();
            db.execSQL(StringHelper.b(seed * 5 % seed != 0 ? StringTableGA.b(82, "") : "", 5));
        }
        catch (StringParseException e) {}
    }

    // Builds the row for one message. The id, priority and display limit are stored unchanged;
    // start and end dates become epoch milliseconds or SQL NULL when absent; the modified date
    // becomes epoch milliseconds and must be non-null, because it is read without a check. Any
    // StringParseException, GeneralSecurityException or UnsupportedEncodingException makes the
    // method return null rather than throw, so callers must cope with a null result.
    public static ContentValues toContentValues(InAppMessage message, Cipher2 cipher) throws JSONException
    {
        try
        {
            ContentValues values = new ContentValues();
            int seed = StringTableA.a();
            values.put(StringTableA.b(3, 113, seed * 5 % seed == 0 ? "" : StringDecoderB.b("", 37)), message.id());
            seed = StringTableA.a();
            values.put(StringTableA.b(6, 77, seed * 4 % seed == 0 ? "" : StringTableA.b(59, 42, "")), message.priority());
            seed = StringTableA.a();
            // Example: a start date 1000 ms after the epoch is stored as 1000L, and a message with
            // no start date stores NULL in that column.
            values.put(StringTableA.b(5, 103, seed * 2 % seed == 0 ? "" : NumberDecoder.b("", 100, 76)), message.startDateUtc() != null ? Long.valueOf(message.startDateUtc().getTime()) : null);
            seed = StringTableA.a();
            values.put(StringTableA.b(3, 53, seed * 3 % seed == 0 ? "" : StringTableA.b(89, 22, "")), message.endDateUtc() != null ? Long.valueOf(message.endDateUtc().getTime()) : null);
            seed = StringTableA.a();
            values.put(StringTableA.b(1, 84, seed * 2 % seed == 0 ? "" : StringDecoder.b("", 57, 84)), message.modifiedDateUtc().getTime());
            seed = StringTableA.a();
            values.put(StringTableA.b(5, 86, seed * 4 % seed == 0 ? "" : StringTableM.b(86, 33, "")), message.displayLimit());

            InAppMessage.Media media = message.media();
            // Without media or with an empty URL, the media column is left out of the values
            // entirely. update then keeps whatever that column already held, and insert leaves it
            // unset.
            if (media != null && !TextUtils.isEmpty(media.url()))
            {
                seed = StringTableA.a();
                values.put(StringTableA.b(5, 23, seed * 4 % seed != 0 ? StringTableJ.b("", 50, 35) : ""), cipher.encrypt(media.url()));
            }

            seed = StringTableA.a();
            // The complete message, serialized by MessageHelper.toJson, is what fromCursor and
            // getMessagesJson later decrypt and parse. The plain columns above are extra copies of
            // some of its fields.
            values.put(StringTableA.b(3, 49, seed * 2 % seed == 0 ? "" : StringDecoderB.b("", 66)), cipher.encrypt(MessageHelper.toJson(message).toString()));

            return values;
        }
        catch (StringParseException | java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e)
        {
            return null;
        }
    }

    // Rebuilds a message from the current row by decrypting the JSON column and passing the result
    // to the InAppMessage JSON constructor. A missing column, bad ciphertext or invalid JSON is
    // logged and yields null. The cursor must already be positioned on a row.
    public static InAppMessage fromCursor(Cursor cursor, Cipher2 cipher)
    {
        InAppMessage message;
        try
        {
            int seed = StringTableJ.a();
            message = new InAppMessage(new JSONObject(cipher.decrypt(cursor.getString(cursor.getColumnIndex(StringTableJ.b(seed * 5 % seed == 0 ? "" : StringTableG.b(26, 125, ""), 3, 49))))));
        }
        catch (Exception e)
        {
            int seed = StringTableJ.a();
            Logger.error(TAG, e, StringTableJ.b(seed * 3 % seed == 0 ? "" : StringTableA.b(108, 32, ""), 1, 88), new Object[0]);
            message = null;
        }
        return message;
    }

    // Runs one fixed statement in the same way as createTable: a failure to build the text is
    // ignored, while an SQLException reaches the caller.
    public static void createIndex(SQLiteDatabase db)
    {
        try
        {
            int seed = StringDecoderB.a();
            db.execSQL(StringDecoderB.b(seed * 3 % seed != 0 ? StringTableA.b(61, 91, "") : "", 1));
        }
        catch (StringParseException e) {}
    }

    public static void createTrigger(SQLiteDatabase db)
    {
        try
        {
            int seed = StringTableA.a();
            db.execSQL(StringTableA.b(6, 68, seed * 2 % seed != 0 ? StringTableG.b(76, 91, "") : ""));
        }
        catch (StringParseException e) {}
    }

    public static void createView(SQLiteDatabase db)
    {
        try
        {
            int seed = StringDecoder.a();
            db.execSQL(StringDecoder.b(seed * 5 % seed != 0 ? StringTableJ.b("", 73, 81) : "", 22, 3));
        }
        catch (StringParseException e) {}
    }

    // Drops the table, the index and the trigger, then runs one more statement. Each helper
    // swallows only its own StringParseException, so an SQLException stops the sequence and leaves
    // the later objects in place.
    public static void dropAll(SQLiteDatabase db)
    {
        try
        {
            dropTable(db);
            dropIndex(db);
            dropTrigger(db);
            int seed = StringHelper.a();
            db.execSQL(StringHelper.b(seed * 4 % seed != 0 ? StringDecoderE.b(110, "") : "", 6));
        }
        catch (StringParseException e) {}
    }

    public static void dropIndex(SQLiteDatabase db)
    {
        try
        {
            int seed = StringTableJ.a();
            db.execSQL(StringTableJ.b(seed * 2 % seed == 0 ? "" : StringTableG.b(54, 38, ""), 1, 17));
        }
        catch (StringParseException e) {}
    }

    public static void dropTrigger(SQLiteDatabase db)
    {
        try
        {
            int seed = StringDecoderE.a();
            db.execSQL(StringDecoderE.b(2, seed * 3 % seed != 0 ? StringTableA.b(36, 23, "") : ""));
        }
        catch (StringParseException e) {}
    }

    public static void dropTable(SQLiteDatabase db)
    {
        try
        {
            int seed = StringTableJ.a();
            db.execSQL(StringTableJ.b(seed * 2 % seed != 0 ? NumberDecoder.b("", 4, 96) : "", 2, 66));
        }
        catch (StringParseException e) {}
    }

    // Creates the view, table, index and trigger in that order. An SQLException from any step
    // propagates and the remaining steps are not run.
    public static void createAll(SQLiteDatabase db)
    {
        try
        {
            createView(db);
            createTable(db);
            createIndex(db);
            createTrigger(db);
        }
        catch (StringParseException e) {}
    }

    // Returns true when the statement cannot be compiled against the current schema.
    public static boolean hasTable(SQLiteDatabase db)
    {
        try
        {
            int seed = StringTableG.a();
            // compileStatement only parses and prepares the statement against the current schema;
            // the prepared statement is never executed, so probing changes no data.
            db.compileStatement(StringTableG.b(78, 2, seed * 4 % seed != 0 ? NumberDecoder.b("", 103, 56) : ""));
            return false;
        }
        catch (Exception e)
        {
            int seed = StringTableG.a();
            // The warning is logged with a single format argument, which is built from a second
            // fixed string.
            Object[] args = {StringTableG.b(24, 2, seed * 2 % seed != 0 ? StringDecoder.b("", 95, 70) : "")};
            seed = StringTableG.a();
            Logger.warn(TAG, e, StringTableG.b(50, 2, seed * 2 % seed != 0 ? NumberDecoder.b("", 74, 111) : ""), args);
            return true;
        }
    }

    // Returns true when the statement cannot be compiled against the current schema.
    public static boolean hasIndex(SQLiteDatabase db)
    {
        try
        {
            int seed = StringDecoderE.a();
            db.compileStatement(StringDecoderE.b(5, seed * 4 % seed == 0 ? "" : StringTableM.b(38, 125, "")));
            return false;
        }
        catch (Exception e)
        {
            int seed = StringDecoderE.a();
            Object[] args = {StringDecoderE.b(5, seed * 2 % seed == 0 ? "" : StringDecoderB.b("", 69))};
            seed = StringDecoderE.a();
            Logger.warn(TAG, e, StringDecoderE.b(4, seed * 2 % seed != 0 ? StringDecoderE.b(82, "") : ""), args);
            return true;
        }
    }

    // Returns true when the statement cannot be compiled against the current schema.
    public static boolean hasTrigger(SQLiteDatabase db)
    {
        try
        {
            int seed = StringDecoderE.a();
            db.compileStatement(StringDecoderE.b(2, seed * 2 % seed == 0 ? "" : StringTableJ.b("", 98, 13)));
            return false;
        }
        catch (Exception e)
        {
            int seed = StringDecoderE.a();
            Object[] args = {StringDecoderE.b(5, seed * 3 % seed != 0 ? StringTableGA.b(37, "") : "")};
            seed = StringDecoderE.a();
            Logger.warn(TAG, e, StringDecoderE.b(3, seed * 3 % seed != 0 ? StringDecoderE.b(68, "") : ""), args);
            return true;
        }
    }

    // Repairs the schema step by step; returns false as soon as a step could not be repaired.
    public static boolean upgrade(SQLiteDatabase db)
    {
        // Set only when the hasTable branch or the SqlUtils.isMissing branch repaired something.
        // It decides whether the final extra statement runs. The trigger branch does not set it.
        boolean dropped = false;
        // Every branch follows the same pattern: probe, repair, probe again, and return false if
        // the second probe still fails. In the transactional branches, a failing step is logged
        // and endTransaction runs without setTransactionSuccessful. That rolls back both
        // statements of the step together.
        if (hasIndex(db))
        {
            db.beginTransaction();
            try
            {
                dropTable(db);
                createView(db);
                db.setTransactionSuccessful();
            }
            catch (Exception e)
            {
                int seed = StringHelper.a();
                String message = StringHelper.b(seed * 2 % seed == 0 ? "" : StringTableG.b(48, 56, ""), 2);
                seed = StringHelper.a();
                Logger.error(TAG, e, message, new Object[]{
                        StringHelper.b(seed * 4 % seed == 0 ? "" : StringDecoder.b("", 13, 71), 2)});
            }
            finally
            {
                db.endTransaction();
            }

            // This second probe runs after the transaction has ended, so it sees the committed or
            // rolled-back schema. If the object is still broken, none of the later steps are
            // attempted.
            if (hasIndex(db))
            {
                return false;
            }
        }

        // Example: only the hasTable probe fails. This branch runs dropIndex and createTable, the
        // re-probe passes and dropped becomes true. The trigger and isMissing checks find nothing
        // to do, the final statement runs, and upgrade returns true.
        if (hasTable(db))
        {
            db.beginTransaction();
            try
            {
                dropIndex(db);
                createTable(db);
                db.setTransactionSuccessful();
            }
            catch (Exception e)
            {
                int seed = StringHelper.a();
                String message = StringHelper.b(seed * 4 % seed == 0 ? "" : StringHelper.b("", 101), 3);
                seed = StringHelper.a();
                Logger.error(TAG, e, message, new Object[]{
                        StringHelper.b(seed * 5 % seed != 0 ? StringHelper.b("", 80) : "", 6)});
            }
            finally
            {
                db.endTransaction();
            }

            if (hasTable(db))
            {
                return false;
            }

            dropped = true;
        }

        // The trigger is repaired without a transaction. If dropTrigger succeeds and createTrigger
        // then throws, the drop stays in effect and the re-probe decides the result.
        if (hasTrigger(db))
        {
            try
            {
                dropTrigger(db);
                createTrigger(db);
            }
            catch (Exception e)
            {
                int seed = StringHelper.a();
                Object[] args = {StringHelper.b(seed * 3 % seed != 0 ? StringTableM.b(92, 94, "") : "", 2)};
                seed = StringHelper.a();
                Logger.error(TAG, e, StringHelper.b(seed * 2 % seed != 0 ? StringDecoderB.b("", 56) : "", 5), args);
            }
            if (hasTrigger(db))
            {
                return false;
            }
        }

        int seed = StringHelper.a();
        String table = StringHelper.b(seed * 3 % seed != 0 ? StringTableM.b(74, 45, "") : "", 2);
        seed = StringHelper.a();
        // SqlUtils.isMissing receives a table name and a second name. When it reports true,
        // createIndex is tried, and the check is repeated with another pair of strings before the
        // method continues.
        if (SqlUtils.isMissing(db, table, StringHelper.b(seed * 4 % seed != 0 ? StringTableG.b(113, 79, "") : "", 3)))
        {
            try
            {
                createIndex(db);
            }
            catch (Exception e)
            {
                seed = StringHelper.a();
                Object[] args = {StringHelper.b(seed * 2 % seed == 0 ? "" : StringHelper.b("", 39), 5)};
                seed = StringHelper.a();
                Logger.error(TAG, e, StringHelper.b(seed * 2 % seed != 0 ? NumberDecoder.b("", 95, 12) : "", 4), args);
            }
            seed = StringHelper.a();
            String checkedTable = StringHelper.b(seed * 2 % seed == 0 ? "" : StringDecoderE.b(15, ""), 3);
            seed = StringHelper.a();
            if (SqlUtils.isMissing(db, checkedTable, StringHelper.b(seed * 4 % seed != 0 ? StringTableGA.b(99, "") : "", 6)))
            {
                return false;
            }
            dropped = true;
        }

        // A failure of this statement is only logged; the method still returns true, because every
        // probe above has already passed.
        if (dropped)
        {
            try
            {
                seed = StringHelper.a();
                db.execSQL(StringHelper.b(seed * 2 % seed == 0 ? "" : NumberDecoder.b("", 60, 44), 2));
            }
            catch (Exception e)
            {
                seed = StringHelper.a();
                Logger.error(TAG, e, StringHelper.b(seed * 2 % seed == 0 ? "" : StringTableJ.b("", 27, 15), 1), new Object[0]);
            }
        }
        return true;
    }

    // Upsert keyed by message id: it tries update first and inserts only when no row matched. It
    // returns 1 when an insert was attempted, 2 when update changed at least one row, and 0 when
    // building a key string fails. The value returned by insert is not inspected, so 1 means only
    // that an insert was attempted.
    @Override
    public int updateMessage(InAppMessage message, Cipher2 cipher) throws JSONException
    {
        try
        {
            ContentValues values = toContentValues(message, cipher);
            int seed = StringDecoderB.a();
            String table = StringDecoderB.b(seed * 5 % seed != 0 ? StringDecoder.b("", 120, 98) : "", 5);
            seed = StringDecoderB.a();
            // update returns the number of rows changed. The id is bound as the only selection
            // argument, so a duplicate id updates every matching row and the method still returns
            // 2.
            if (this.database.update(table, values, StringDecoderB.b(seed * 4 % seed == 0 ? "" : StringTableJ.b("", 56, 94), 4), new String[]{message.id()}) == 0)
            {
                seed = StringDecoderB.a();
                this.database.insert(StringDecoderB.b(seed * 3 % seed == 0 ? "" : StringTableM.b(68, 18, ""), 2), null, values);
                return 1;
            }
            return 2;
        }
        catch (StringParseException e)
        {
            return 0;
        }
    }

    // Deletes rows rather than only counting them. An empty collection runs delete with no where
    // clause, which removes every row of the table. Otherwise the ids go to the inherited
    // deleteByIds and its result is returned. An SQLException there is logged as a warning and
    // reported as 0.
    @Override
    public int countMessages(Collection<String> seenIds)
    {
        if (seenIds.size() == 0)
        {
            int seed = StringTableG.a();
            return this.database.delete(StringTableG.b(3, 5, seed * 4 % seed == 0 ? "" : StringTableG.b(17, 11, "")), null, null);
        }

        try
        {
            int seed = StringTableG.a();
            return deleteByIds(StringTableG.b(48, 2, seed * 4 % seed != 0 ? StringTableG.b(9, 49, "") : ""), seenIds);
        }
        catch (SQLException ex)
        {
            int seed = StringTableG.a();
            Object[] args = {StringTableG.b(21, 3, seed * 3 % seed != 0 ? StringTableGA.b(87, "") : "")};
            seed = StringTableG.a();
            Logger.warn(TAG, StringTableG.b(10, 5, seed * 2 % seed == 0 ? "" : StringDecoderE.b(29, "")), args);
            return 0;
        }
    }

    // Looks up a single message by its id, bound as the selection argument, and decodes only the
    // first matching row. It returns null when no row matches, the cursor is null, decoding fails
    // or a key string cannot be built.
    @Override
    public InAppMessage getMessage(String messageId, Cipher2 cipher)
    {
        InAppMessage message = null;
        try
        {
            int seed = StringTableG.a();
            String[] columns = {StringTableG.b(112, 1, seed * 5 % seed != 0 ? StringTableJ.b("", 11, 49) : "")};
            seed = StringTableG.a();
            String table = StringTableG.b(13, 4, seed * 5 % seed != 0 ? StringDecoderB.b("", 125) : "");
            seed = StringTableG.a();
            Cursor cursor = query(table, columns, StringTableG.b(36, 6, seed * 4 % seed == 0 ? "" : StringTableG.b(50, 116, "")), new String[]{messageId});
            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    message = fromCursor(cursor, cipher);
                }
                cursor.close();
            }
        }
        catch (StringParseException e) {}
        return message;
    }

    // Returns null without touching the database when seenIds is empty. Otherwise, inside one
    // transaction, it replaces the inherited item set with seenIds, queries one table with a
    // composed selection, decodes the first row, and calls removeOrphans before committing.
    @Override
    public InAppMessage findMessage(Collection<String> seenIds, Cipher2 cipher)
    {
        InAppMessage message = null;
        try
        {
            if (seenIds.size() > 0)
            {
                database.beginTransaction();
                int seed = StringDecoderB.a();
                replaceItems(StringDecoderB.b(seed * 2 % seed == 0 ? "" : StringDecoderB.b("", 77), 6), seenIds);

                seed = StringDecoderB.a();
                Object[] innerArgs = {StringDecoderB.b(seed * 2 % seed != 0 ? StringDecoderE.b(53, "") : "", 1)};
                seed = StringDecoderB.a();
                // innerArgs feed the first SqlUtils.format call. Its result is the only argument
                // of the second call, which produces the selection string passed to query.
                Object[] outerArgs = {SqlUtils.format(StringDecoderB.b(seed * 4 % seed != 0 ? NumberDecoder.b("", 32, 38) : "", 1), innerArgs)};
                seed = StringDecoderB.a();
                String where = SqlUtils.format(StringDecoderB.b(seed * 3 % seed != 0 ? StringTableM.b(26, 19, "") : "", 4), outerArgs);

                // The same clock reading fills both selection placeholders, so both comparisons
                // see one instant. For example, a reading of 5000 binds the string "5000" twice.
                String now = String.valueOf(System.currentTimeMillis());
                seed = StringDecoderB.a();
                String[] columns = {StringDecoderB.b(seed * 2 % seed == 0 ? "" : StringHelper.b("", 38), 4)};
                seed = StringDecoderB.a();
                Cursor cursor = query(StringDecoderB.b(seed * 5 % seed != 0 ? NumberDecoder.b("", 56, 9) : "", 6), columns, where, new String[]{now, now});
                if (cursor != null)
                {
                    if (cursor.moveToFirst())
                    {
                        message = fromCursor(cursor, cipher);
                    }
                    cursor.close();
                }
                seed = StringDecoderB.a();
                removeOrphans(StringDecoderB.b(seed * 5 % seed != 0 ? StringHelper.b("", 71) : "", 2));

                database.setTransactionSuccessful();
                database.endTransaction();
            }
        }
        catch (StringParseException e) {}
        return message;
    }

    // Runs one fixed statement with the message id as its only bound argument. A null message is
    // ignored.
    @Override
    public void saveMessage(InAppMessage appMessage)
    {
        if (appMessage != null)
        {
            try
            {
                int seed = StringTableJ.a();
                this.database.execSQL(StringTableJ.b(seed * 4 % seed != 0 ? StringTableJ.b("", 31, 102) : "", 3, 8), new String[]{appMessage.id()});
            }
            catch (StringParseException e) {}
        }
    }

    // Binds status first and messageId second as the statement arguments. A null id or a negative
    // status is silently ignored, so 0 is the smallest status ever written.
    @Override
    public void setMessageStatus(String messageId, int status)
    {
        if (messageId != null && status >= 0)
        {
            try
            {
                int seed = StringHelper.a();
                this.database.execSQL(StringHelper.b(seed * 5 % seed == 0 ? "" : NumberDecoder.b("", 24, 67), 1), new Object[]{status, messageId});
            }
            catch (StringParseException e) {}
        }
    }

    // Builds a JSON array from every row of a fixed table. Each row's first column is decrypted
    // and parsed, and the integer from the second column is added under a fixed key before the
    // object is appended. A row that fails is logged and skipped, so the array may hold fewer
    // entries than there are rows. A null cursor or an empty table gives an empty array.
    @Override
    public JSONArray getMessagesJson(Cipher2 cipher)
    {
        JSONArray messages = new JSONArray();
        int seed = StringTableJ.a();
        String[] columns = new String[2];
        columns[0] = StringTableJ.b(seed * 4 % seed != 0 ? StringDecoderB.b("", 80) : "", 2, 61);
        seed = StringTableJ.a();
        columns[1] = StringTableJ.b(seed * 3 % seed == 0 ? "" : StringDecoderB.b("", 49), 3, 85);
        seed = StringTableJ.a();
        Cursor cursor = query(StringTableJ.b(seed * 5 % seed != 0 ? StringHelper.b("", 73) : "", 4, 36), columns, null, null);
        if (cursor != null)
        {
            try
            {
                if (cursor.moveToFirst())
                {
                    seed = StringTableJ.a();
                    // The column positions are looked up once, before the loop, because they are
                    // the same for every row of one cursor.
                    int idIndex = cursor.getColumnIndex(StringTableJ.b(seed * 5 % seed != 0 ? StringTableGA.b(58, "") : "", 4, 116));
                    seed = StringTableJ.a();
                    int idIdx = cursor.getColumnIndex(StringTableJ.b(seed * 3 % seed != 0 ? StringTableG.b(45, 66, "") : "", 2, 50));

                    do
                    {
                        try
                        {
                            JSONObject messageJson = new JSONObject(cipher.decrypt(cursor.getString(idIndex)));
                            seed = StringTableJ.a();
                            messageJson.put(StringTableJ.b(seed * 5 % seed == 0 ? "" : StringTableM.b(87, 52, ""), 1, 98), cursor.getInt(idIdx));
                            messages.put(messageJson);
                        }
                        catch (Exception e)
                        {
                            seed = StringTableJ.a();
                            Logger.error(TAG, e, StringTableJ.b(seed * 3 % seed == 0 ? "" : StringTableJ.b("", 35, 90), 5, 52));
                        }
                    }
                    while (cursor.moveToNext());
                }
            }
            finally
            {
                // The cursor is closed here even when the loop is left by an exception that the
                // per-row catch does not handle.
                cursor.close();
            }
        }
        return messages;
    }

    // Collects the value from getDecryptedString for each row of a filtered query and skips rows
    // where it returns null. The list is presized to the row count, so its capacity can exceed the
    // number of entries kept.
    @Override
    public List<String> getMessageIds(Cipher2 cipher)
    {
        int seed = StringTableJ.a();
        String[] columns = {StringTableJ.b(seed * 2 % seed != 0 ? NumberDecoder.b("", 3, 32) : "", 3, 91)};
        seed = StringTableJ.a();
        String table = StringTableJ.b(seed * 4 % seed != 0 ? StringDecoder.b("", 12, 94) : "", 3, 92);
        seed = StringTableJ.a();
        String selection = StringTableJ.b(seed * 4 % seed == 0 ? "" : StringTableJ.b("", 43, 81), 5, 117);
        List<String> messageIds = null;
        Cursor cursor = query(table, columns, selection, null);
        try
        {
            if (cursor.moveToFirst())
            {
                messageIds = new ArrayList<>(cursor.getCount());
                do
                {
                    String messageId = getDecryptedString(cursor, cipher);
                    if (messageId != null)
                    {
                        messageIds.add(messageId);
                    }
                }
                while (cursor.moveToNext());
            }
        }
        finally
        {
            cursor.close();
        }

        // An ArrayList comes back when the cursor had at least one row, even if every row was
        // skipped. Otherwise the caller gets an empty list that cannot be modified.
        return messageIds == null ? Collections.<String>emptyList() : messageIds;
    }

    @Override
    public String getTableName()
    {
        return null;
    }
}
