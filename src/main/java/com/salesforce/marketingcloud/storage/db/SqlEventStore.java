/*
 * Stores Event objects in a SQLite table, keeping each event's JSON text next to its id, name and
 * expiration time. Table setup goes through createTableIfNeeded, which probes with tableExists and
 * then runs prepareTable and createTable. Writes pass through toContentValues into save's
 * update-then-insert. Reads rebuild events with fromCursor, which yields null for a row it cannot
 * parse. The constructor compiles two statements that countEvent and deleteExpired rebind on each
 * call, and many methods turn failures into 0, null or an empty result instead of throwing.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.events.Event;
import com.salesforce.marketingcloud.storage.EventStore;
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

/**
 * Extends TableAccessor, whose updateRows, insertRow, query and delete helpers do the row work
 * here; this class supplies column values, selections and arguments.
 */
@SuppressLint({ "UnknownNullness", "Range" })
public class SqlEventStore extends TableAccessor implements EventStore
{
    public static final String EMPTY2 = "";
    public static final String TAG;
    // Compiled once per instance and reused by deleteExpired, which overwrites parameter 1 before
    // each execution.
    public final SQLiteStatement deleteStatement;
    // Reused by countEvent, which binds an event id to parameter 1 before each query.
    public final SQLiteStatement countStatement;
    
    static {
        // Starts as null so TAG stays null if building the tag throws EventStoreParseException.
        String tag = null;
        try {
            final int seed = NumberDecoder.seed();
            tag = Logger.createTag(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableM.decode(89, 119, ""), 2));
        }
        catch (EventStoreParseException ex) {}
        TAG = tag;
    }
    
    // Both statements are compiled here with no catch, so a compile failure propagates out of the
    // constructor and no store is created.
    public SqlEventStore(final SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
        final int seed = StringTableA.seed();
        this.deleteStatement = sqLiteDatabase.compileStatement(StringTableA.decode(2, 18, seed * 4 % seed == 0 ? "" : StringTableA.decode(50, 110, "")));
        final int seed2 = StringTableA.seed();
        this.countStatement = sqLiteDatabase.compileStatement(StringTableA.decode(1, 69, seed2 * 5 % seed2 == 0 ? "" : StringTableA.decode(37, 62, "")));
    }
    
    // Any failure while reading the column or parsing its text is logged and turns into a null
    // return, so callers collecting events can receive null entries.
    public static Event fromCursor(final Cursor cursor) {
        Event event;
        try {
            final int seed = StringTableJ.seed();
            event = new Event(new JSONObject(cursor.getString(cursor.getColumnIndex(StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringTableG.decode(107, 21, ""), 4, 78)))));
        }
        catch (Exception ex) {
            final String tag = SqlEventStore.TAG;
            final Object[] args = new Object[0];
            final int seed = StringTableJ.seed();
            Logger.logThrowable(tag, ex, StringTableJ.decode(seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 55, 103), 3, 107), args);
            event = null;
        }
        return event;
    }
    
    // Runs one SQL statement before createTable; an EventStoreParseException is swallowed, and
    // other exceptions reach the caller.
    public static void prepareTable(final SQLiteDatabase sqLiteDatabase) {
        try {
            final int seed = StringDecoderE.seed();
            sqLiteDatabase.execSQL(StringDecoderE.decode(4, seed * 3 % seed != 0 ? NumberDecoder.decode("", 39) : ""));
        }
        catch (EventStoreParseException ex) {}
    }
    
    // Swallows only EventStoreParseException, so other failures from execSQL reach
    // createTableIfNeeded's catch.
    public static void createTable(final SQLiteDatabase sqLiteDatabase) {
        try {
            final int seed = StringTableM.seed();
            sqLiteDatabase.execSQL(StringTableM.decode(116, 4, seed * 5 % seed != 0 ? StringHelper.decode("", 32) : ""));
        }
        catch (EventStoreParseException ex) {}
    }
    
    // Builds the four column values that save writes: id, name, expiration and the event's full
    // JSON text.
    public static ContentValues toContentValues(final Event event) throws JSONException {
        try {
            final ContentValues contentValues = new ContentValues();
            final String id = event.getId();
            final int seed = StringTableJ.seed();
            contentValues.put(StringTableJ.decode(seed * 2 % seed != 0 ? NumberDecoder.decode("", 1) : "", 3, 105), id);
            final String name = event.getName();
            final int seed2 = StringTableJ.seed();
            contentValues.put(StringTableJ.decode(seed2 * 2 % seed2 != 0 ? StringDecoderB.decode("", 18, 79) : "", 5, 123), name);
            final int seed3 = StringTableJ.seed();
            // The expiration date is stored as epoch milliseconds, for example a Date of 1000 ms
            // becomes 1000L, and a missing date is stored as SQL NULL.
            contentValues.put(StringTableJ.decode(seed3 * 4 % seed3 != 0 ? NumberDecoder.decode("", 51) : "", 2, 82), event.getExpirationDate() != null ? Long.valueOf(event.getExpirationDate().getTime()) : null);
            final String json = event.toJson().toString();
            final int seed4 = StringTableJ.seed();
            contentValues.put(StringTableJ.decode(seed4 * 2 % seed4 == 0 ? "" : StringDecoderB.decode("", 32, 92), 5, 47), json);
            return contentValues;
        }
        catch (EventStoreParseException ex) {
            // On EventStoreParseException the caller gets null instead of a partly filled
            // ContentValues.
            return null;
        }
    }
    
    // Returns true only when compileStatement succeeds; any exception while compiling counts as
    // the table being absent.
    public static boolean tableExists(final SQLiteDatabase sqLiteDatabase) {
        try {
            final int seed = StringDecoder.seed();
            sqLiteDatabase.compileStatement(StringDecoder.decode(seed * 3 % seed != 0 ? StringTableM.decode(59, 89, "") : "", 87, 4));
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    // Sets the table up when it is missing and reports whether it exists afterwards.
    public static boolean createTableIfNeeded(final SQLiteDatabase sqLiteDatabase) {
        boolean result = tableExists(sqLiteDatabase);
        if (!result) {
            // prepareTable runs before createTable, and the table is checked again afterwards
            // rather than assumed to exist.
            try {
                prepareTable(sqLiteDatabase);
                createTable(sqLiteDatabase);
                result = tableExists(sqLiteDatabase);
            }
            catch (Exception ex) {
                // Failures from either setup call are logged here, and result keeps the false from
                // the first check.
                final String tag = SqlEventStore.TAG;
                final Object[] args = new Object[1];
                final int seed = StringTableGA.seed();
                args[0] = StringTableGA.decode(2, seed * 3 % seed == 0 ? "" : StringTableM.decode(125, 74, ""));
                final int seed2 = StringTableGA.seed();
                Logger.logThrowable(tag, ex, StringTableGA.decode(2, seed2 * 3 % seed2 != 0 ? StringTableG.decode(26, 58, "") : ""), args);
            }
        }
        return result;
    }
    
    // Upsert by event id: the first save of an id updates 0 rows and inserts, and a second save of
    // that id updates 1 row and skips the insert.
    @Override
    public void save(final Event event) throws JSONException {
        try {
            final ContentValues c = toContentValues(event);
            final String[] whereArgs = { event.getId() };
            final int seed = StringTableJ.seed();
            if (this.updateRows(c, StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 40, 62), 6, 73), whereArgs) == 0) {
                this.insertRow(c);
            }
        }
        catch (EventStoreParseException ex) {}
    }
    
    // A null event or any exception while binding or querying gives 0.
    @Override
    public int countEvent(final Event event) {
        int count = 0;
        if (event != null) {
            try {
                this.countStatement.bindString(1, event.getId());
                // simpleQueryForLong reads the first column of the first result row; the cast to
                // int keeps only the low 32 bits.
                count = (int)this.countStatement.simpleQueryForLong();
            }
            catch (Exception ex) {}
        }
        return count;
    }
    
    // Returns the int result of whichever TableAccessor helper runs, or 0 when deleteByIds throws.
    @Override
    public int countEvents(final Collection<String> collection) {
        if (collection.size() == 0) {
            // An empty collection takes this branch instead of being passed to deleteByIds.
            return this.deleteAllFor(null);
        }
        try {
            return this.deleteByIds(this.getTableName(), collection);
        }
        catch (Exception ex) {
            final String tag = SqlEventStore.TAG;
            final Object[] args = { this.getTableName() };
            final int seed = StringTableGA.seed();
            Logger.logMessage(tag, StringTableGA.decode(3, seed * 5 % seed == 0 ? "" : StringTableG.decode(58, 41, "")), args);
            return 0;
        }
    }
    
    // Only the first matching row is turned into an Event; a null cursor, no matching row or an
    // EventStoreParseException gives null.
    @Override
    public Event findEvent(final String s) {
        Event event = null;
        try {
            final String[] columns = new String[1];
            final int seed = StringHelper.seed();
            columns[0] = StringHelper.decode(seed * 3 % seed != 0 ? StringDecoderE.decode(63, "") : "", 3);
            final String[] selectionArgs = { s };
            final int seed2 = StringHelper.seed();
            final Cursor query = this.query(columns, StringHelper.decode(seed2 * 3 % seed2 != 0 ? StringTableA.decode(109, 69, "") : "", 3), selectionArgs);
            if (query != null) {
                final Event found = query.moveToFirst() ? fromCursor(query) : null;
                // The cursor is closed before the result is handed back, so it is not left open
                // when a row was found.
                query.close();
                event = found;
            }
        }
        catch (EventStoreParseException ex) {}
        return event;
    }
    
    @Override
    public List<Event> findActiveEvents(final String str) {
        List<Event> list = null;
        final String[] columns = new String[1];
        final int seed = StringTableG.seed();
        columns[0] = StringTableG.decode(84, 3, seed * 4 % seed != 0 ? StringTableGA.decode(86, "") : "");
        // The second argument is the current time in milliseconds, taken once per call, so every
        // row is compared against the same instant.
        final String[] selectionArgs = { str, String.valueOf(System.currentTimeMillis()) };
        final int seed2 = StringTableG.seed();
        final Cursor query = this.query(columns, StringTableG.decode(50, 5, seed2 * 5 % seed2 != 0 ? StringTableGA.decode(84, "") : ""), selectionArgs);
        try {
            // The list is created only when a row exists and is sized from the cursor's row count;
            // each row adds one entry, which may be null if fromCursor failed.
            if (query.moveToFirst()) {
                list = new ArrayList<Event>(query.getCount());
                do {
                    list.add(fromCursor(query));
                } while (query.moveToNext());
            }
        }
        finally {
            query.close();
        }
        // With no rows the caller gets Collections.emptyList(), which cannot be modified, while a
        // non-empty result is a mutable ArrayList.
        if (list != null) {
            return list;
        }
        return Collections.emptyList();
    }
    
    // Binds the current time in milliseconds as a string to the precompiled statement;
    // EventStoreParseException is swallowed and nothing is returned.
    @Override
    public void deleteExpired() {
        try {
            this.deleteStatement.bindString(1, String.valueOf(System.currentTimeMillis()));
            this.deleteStatement.execute();
        }
        catch (EventStoreParseException ex) {}
    }
    
    @Override
    public JSONArray getEventsJson() {
        // Rows appear in the array in the order the cursor returns them; with a null cursor or no
        // rows the array stays empty.
        final JSONArray jsonArray = new JSONArray();
        final String[] columns = new String[2];
        final int seed = StringTableG.seed();
        columns[0] = StringTableG.decode(109, 2, seed * 4 % seed == 0 ? "" : StringTableM.decode(80, 113, ""));
        final int seed2 = StringTableG.seed();
        columns[1] = StringTableG.decode(6, 2, seed2 * 4 % seed2 == 0 ? "" : StringDecoderB.decode("", 21, 35));
        final Cursor query = this.query(columns, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    final int seed3 = StringTableG.seed();
                    // Column indexes are looked up once before the loop and reused for every row.
                    final int columnIndex = query.getColumnIndex(StringTableG.decode(55, 2, seed3 * 4 % seed3 != 0 ? StringHelper.decode("", 88) : ""));
                    final int seed4 = StringTableG.seed();
                    final int columnIndex2 = query.getColumnIndex(StringTableG.decode(102, 1, seed4 * 2 % seed4 != 0 ? StringHelper.decode("", 99) : ""));
                    do {
                        try {
                            // Each row's text is parsed into a JSON object, the second column's
                            // integer is added under one key, and the object is appended.
                            final JSONObject jsonObject = new JSONObject(query.getString(columnIndex));
                            final int seed5 = StringTableG.seed();
                            jsonObject.put(StringTableG.decode(113, 5, seed5 * 2 % seed5 != 0 ? StringDecoderB.decode("", 72, 58) : ""), query.getInt(columnIndex2));
                            jsonArray.put(jsonObject);
                        }
                        catch (JSONException ex) {
                            final String tag = SqlEventStore.TAG;
                            final int seed5 = StringTableG.seed();
                            Logger.logThrowable(tag, ex, StringTableG.decode(113, 2, seed5 * 4 % seed5 == 0 ? "" : StringTableM.decode(88, 25, "")));
                        }
                    } while (query.moveToNext());
                }
            }
            finally {
                query.close();
            }
        }
        return jsonArray;
    }
    
    // The name is decoded again on each call rather than kept in a field.
    @Override
    public String getTableName() {
        final int seed = StringDecoder.seed();
        return StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 68, 110), 16, 6);
    }
}
