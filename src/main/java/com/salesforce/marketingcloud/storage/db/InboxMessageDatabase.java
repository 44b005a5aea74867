/*
 * Stores and reads inbox messages in an SQLite table through the TableAccessor base, as the
 * InboxStorage implementation. Static helpers check for and create the table and its index, build
 * a where clause and matching arguments for each Filter, and turn cursors into InboxMessage
 * objects (through InboxMessageMapper and a Cipher2) or into lighter Entry records (through
 * parseRecord). Instance methods chain these: getMessages and count take their selection and
 * arguments from the same filter, and parseMessages reads and closes the resulting cursor. All
 * SQL, column names and log text are produced by decoder calls at run time. A
 * StringCodec.ParseException is caught in most methods and turns into null, 0, false or no change.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.storage.InboxStorage;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * DB Wrapper for accessing inbox messages.
 */
@SuppressLint({ "UnknownNullness", "Range" })
public final class InboxMessageDatabase extends TableAccessor implements InboxStorage {

    // Projection passed to query by getAllRecords and getRecord, so parseRecord can find its six
    // columns in the cursor; it stays null if decoding failed in the static block.
    public static final String[] COLUMNS;

    // Both empty constants are passed as the base text argument to the decoder calls throughout
    // the class.
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_STRING = "";
    // Tag passed to every Logger call in this class.
    public static final String LOG_TAG;

    // The tag and the column names stay null when decoding fails.
    static {
        // Locals are used because a static final cannot be assigned inside the try and also be
        // left unassigned on the catch path; both finals are assigned exactly once after the try.
        String tag = null;
        String[] columns = null;
        try {
            int seed = StringTableA.seed();
            // The seed is read again before each decoder call, so each conditional argument uses
            // its own fresh value.
            tag = Logger.createTag(StringTableA.decode(2, 38, seed * 4 % seed == 0 ? EMPTY_TEXT : StringTableA.decode(98, 111, EMPTY_TEXT)));
            columns = new String[]{
                    StringTableA.decode(2, 92, (seed = StringTableA.seed()) * 4 % seed != 0 ? NumberDecoder.decode(EMPTY_TEXT, 35) : EMPTY_TEXT),
                    StringTableA.decode(1, 83, (seed = StringTableA.seed()) * 5 % seed == 0 ? EMPTY_TEXT : NumberDecoder.decode(EMPTY_TEXT, 62)),
                    StringTableA.decode(3, 69, (seed = StringTableA.seed()) * 3 % seed != 0 ? StringDecoder.decode(EMPTY_TEXT, 124, 103) : EMPTY_TEXT),
                    StringTableA.decode(2, 89, (seed = StringTableA.seed()) * 4 % seed != 0 ? StringDecoder.decode(EMPTY_TEXT, 89, 34) : EMPTY_TEXT),
                    StringTableA.decode(4, 77, (seed = StringTableA.seed()) * 5 % seed != 0 ? NumberDecoder.decode(EMPTY_TEXT, 23) : EMPTY_TEXT),
                    StringTableA.decode(5, 117, (seed = StringTableA.seed()) * 4 % seed != 0 ? StringTableJ.decode(EMPTY_TEXT, 40, 14) : EMPTY_TEXT),
            };
        } catch (StringCodec.ParseException e) {
        }
        LOG_TAG = tag;
        COLUMNS = columns;
    }

    // The database handed to the base class is also read directly here by execSQL and
    // DatabaseUtils.queryNumEntries.
    public InboxMessageDatabase(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Ensures the database table exists.
     * If it does not exist a call is made to create it and another check is run.
     *
     * @param database - the {@link SQLiteDatabase} to use.
     * @return true if we can talk to the table. Otherwise false.
     */
    public static boolean ensureTable(SQLiteDatabase database) {
        // Checks the table, creates the table and index only when that check fails, and then
        // checks again, so the result reflects the state after creation. Any exception from
        // creation is logged at error level and false is returned.
        boolean exists = tableExists(database);
        if (!exists) {
            try {
                // The index is created after the table because it is defined on that table.
                createTable(database);
                createIndex(database);
                exists = tableExists(database);
            } catch (Exception e) {
                int seed = NumberDecoder.seed();
                Object[] args = {NumberDecoder.decode(seed * 3 % seed != 0 ? StringTableGA.decode(76, EMPTY_TEXT) : EMPTY_TEXT, 4)};
                seed = NumberDecoder.seed();
                Logger.error(LOG_TAG, e, NumberDecoder.decode(seed * 4 % seed == 0 ? EMPTY_TEXT : StringTableM.decode(19, 30, EMPTY_TEXT), 4), args);
            }

        }
        return exists;
    }

    /**
     * Checks for the existence of the inbox message table
     *
     * @param database - the {@link SQLiteDatabase} to use for table inspection.
     * @return - true if the table exists.
     */
    public static boolean tableExists(SQLiteDatabase database) {
        // The statement is compiled but never executed; SQLite resolves table names when it
        // prepares a statement, so a successful compile means the table exists. Any exception is
        // logged as a warning and leads to false.
        try {
            int seed = StringHelper.randomOneToSeventyFive();
            database.compileStatement(StringHelper.transform(seed * 2 % seed == 0 ? EMPTY_STRING : StringTableGA.decode(87, EMPTY_STRING), 5));
            return true;
        } catch (Exception e) {
            int seed = StringHelper.randomOneToSeventyFive();
            Object[] args = {StringHelper.transform(seed * 3 % seed != 0 ? StringTableM.decode(27, 112, EMPTY_STRING) : EMPTY_STRING, 5)};
            seed = StringHelper.randomOneToSeventyFive();
            Logger.warn(LOG_TAG, e, StringHelper.transform(seed * 2 % seed != 0 ? StringTableA.decode(30, 26, EMPTY_STRING) : EMPTY_STRING, 4), args);
        }

        return false;
    }

    /**
     * Creates the inbox database table.
     * Runs the SQL to create the inbox table.
     *
     * @param database - the {@link SQLiteDatabase} to use.
     */
    public static void createTable(SQLiteDatabase database) {
        // Only a decoding failure is swallowed here; an SQLException from execSQL is unchecked and
        // propagates to the caller, where ensureTable catches it.
        try {
            int seed = StringDecoder.seed();
            database.execSQL(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode(EMPTY_STRING, 55, 123) : EMPTY_STRING, 100, 4));
        } catch (StringCodec.ParseException e) {
        }
    }

    /**
     * Creates the inbox database index.
     * Runs the SQL to create the inbox index.
     *
     * @param database - the {@link SQLiteDatabase} to use.
     */
    public static void createIndex(SQLiteDatabase database) {
        // Like createTable, it swallows only decoding failures and lets SQL errors reach
        // ensureTable.
        try {
            int seed = StringDecoderB.seed();
            database.execSQL(StringDecoderB.decode(seed * 2 % seed != 0 ? StringHelper.transform(EMPTY_STRING, 85) : EMPTY_STRING, 5, 11));
        } catch (StringCodec.ParseException e) {
        }
    }

    // Reads the cursor's current row without moving it: two strings, a nullable Date built from a
    // millisecond value, and three flags that are true only when the stored int is exactly 1. A
    // stored 5000 becomes new Date(5000), and a stored flag of 2 or NULL (getInt gives 0) becomes
    // false. It returns null on a decoding failure, and getAllRecords adds that null to its list.
    public static InboxStorage.Entry parseRecord(Cursor cursor) {
        try {
            int seed = StringTableJ.seed();
            // The date index is looked up once because it is used twice, for the isNull check and
            // for getLong.
            int rDateColIdx = cursor.getColumnIndex(StringTableJ.decode(seed * 5 % seed == 0 ? EMPTY_TEXT : StringTableM.decode(52, 77, EMPTY_TEXT), 4, 48));
            return new InboxStorage.Entry(
                    cursor.getString(cursor.getColumnIndex(StringTableJ.decode((seed = StringTableJ.seed()) * 4 % seed != 0 ? StringTableM.decode(59, 43, EMPTY_TEXT) : EMPTY_TEXT, 3, 92))),
                    cursor.getString(cursor.getColumnIndex(StringTableJ.decode((seed = StringTableJ.seed()) * 4 % seed == 0 ? EMPTY_TEXT : StringTableG.decode(19, 117, EMPTY_TEXT), 2, 46))),
                    cursor.isNull(rDateColIdx) ? null : new Date(cursor.getLong(rDateColIdx)),
                    cursor.getInt(cursor.getColumnIndex(StringTableJ.decode((seed = StringTableJ.seed()) * 5 % seed == 0 ? EMPTY_TEXT : StringHelper.transform(EMPTY_TEXT, 26), 1, 25))) == 1,
                    cursor.getInt(cursor.getColumnIndex(StringTableJ.decode((seed = StringTableJ.seed()) * 5 % seed == 0 ? EMPTY_TEXT : StringHelper.transform(EMPTY_TEXT, 100), 2, 114))) == 1,
                    cursor.getInt(cursor.getColumnIndex(StringTableJ.decode((seed = StringTableJ.seed()) * 3 % seed == 0 ? EMPTY_TEXT : StringDecoder.decode(EMPTY_TEXT, 42, 9), 5, 8))) == 1
            );
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }

    /**
     * Parses an in-memory representation of the database into a list of {@link InboxMessage}
     * objects.
     *
     * @param cursor the in-memory representation of the result set.
     * @param cipher the cipher used when reading each message.
     * @return an in-memory list of {@link InboxMessage} objects.
     */
    public static List<InboxMessage> parseMessages(Cursor cursor, Cipher2 cipher) {
        // A null cursor yields the shared immutable empty list. A cursor with no rows is closed
        // and also yields that list. Rows for which the mapper returns null are skipped, so the
        // list can be shorter than the row count. Callers must not add to the result when it is
        // the empty list.
        try {
            List<InboxMessage> result = Collections.emptyList();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = new ArrayList<>();
                    do {
                        InboxMessage message = InboxMessageMapper.parse(cursor, cipher);
                        if (message != null) result.add(message);
                    }
                    while (cursor.moveToNext());
                }
                // The cursor is closed here after the loop, so callers must not use it afterwards.
                cursor.close();
            }
            return result;
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }

    /**
     * Extracts the selection arguments used for querying the inbox message table with a filter.
     *
     * @param type the {@link InboxStorage.Filter} filter which selection args are needed.
     * @return the selection arguments for the filter.
     */
    public static String[] buildSelectionArgs(Filter type) {
        // The number of arguments must match the placeholders in buildSelection for the same
        // filter. TYPE_ONE and TYPE_TWO give four and TYPE_THREE and TYPE_FOUR give three, and
        // buildSelection groups the types in the same pairs. For TYPE_THREE at time 1000, the
        // result is {"1000", "1000", ""}. A null filter throws NullPointerException from the enum
        // switch.
        try {
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            String[] retVal;
            switch (type) {
                case TYPE_ONE:
                    // Each array begins with the current time twice, as a string of epoch
                    // milliseconds, followed by empty-string arguments.
                    retVal = new String[]{
                            currentTimeMillis,
                            currentTimeMillis,
                            type == Filter.TYPE_ONE ? EMPTY_STRING : EMPTY_STRING,
                            EMPTY_STRING
                    };
                    break;
                case TYPE_THREE: //fall through
                case TYPE_FOUR: //fall through
                    retVal = new String[]{
                            currentTimeMillis,
                            currentTimeMillis,
                            type == Filter.TYPE_THREE ? EMPTY_STRING : EMPTY_STRING,
                    };
                    break;
                case TYPE_TWO:
                    retVal = new String[]{
                            currentTimeMillis,
                            currentTimeMillis,
                            type == Filter.TYPE_ONE ? EMPTY_STRING : EMPTY_STRING,
                            EMPTY_STRING,
                    };
                    break;
                default: {
                    int seed = StringTableA.seed();
                    throw new IllegalArgumentException(StringTableA.decode(1, 121, seed * 2 % seed == 0 ? EMPTY_TEXT : StringDecoderE.decode(61, EMPTY_TEXT)));
                }
            }
            return retVal;
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }

    /**
     * Creates the selection where clause based on the provided filter type.
     *
     * @param type the {@link InboxStorage.Filter} filter which where clause is need.
     * @return the final where clause for the filter.
     */
    public static String buildSelection(Filter type) {
        // Builds a shared prefix and then appends one of two suffixes, one for TYPE_ONE and
        // TYPE_TWO and another for TYPE_THREE and TYPE_FOUR. Any other filter throws
        // IllegalArgumentException.
        try {
            int seed = StringDecoder.seed();
            StringBuilder sb = new StringBuilder(StringDecoder.decode(seed * 4 % seed != 0 ? StringTableM.decode(21, 23, EMPTY_TEXT) : EMPTY_STRING, 28, 4));
            switch (type) {
                case TYPE_ONE:
                case TYPE_TWO:
                    seed = StringDecoder.seed();
                    sb.append(StringDecoder.decode(seed * 5 % seed == 0 ? EMPTY_TEXT : StringDecoder.decode(EMPTY_TEXT, 102, 122), 113, 4));
                    break;
                case TYPE_THREE: // fall through
                case TYPE_FOUR:
                    seed = StringDecoder.seed();
                    sb.append(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoderE.decode(9, EMPTY_TEXT) : EMPTY_TEXT, 45, 2));
                    break;
                default:
                    seed = StringDecoder.seed();
                    throw new IllegalArgumentException(StringDecoder.decode(seed * 5 % seed == 0 ? EMPTY_TEXT : StringHelper.transform(EMPTY_TEXT, 100), 45, 1));
            }

            return sb.toString();
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }

    // Queries with the id as the only argument and maps just the first row. The cursor is closed
    // before returning. The result is null when no row matches, when the mapper returns null, or
    // when decoding fails.
    @Override
    public InboxMessage getMessage(String messageId, Cipher2 cipher) {
        InboxMessage message = null;
        try {
            int seed = StringTableGA.seed();
            Cursor msgCursor = query(null, StringTableGA.decode(6, seed * 2 % seed == 0 ? EMPTY_TEXT : StringDecoderE.decode(100, EMPTY_TEXT)), new String[]{messageId}, null, null, null, EMPTY_TEXT);
            if (msgCursor != null) {
                InboxMessage parsed = msgCursor.moveToFirst() ? InboxMessageMapper.parse(msgCursor, cipher) : null;
                msgCursor.close();
                if (parsed != null) message = parsed;
            }
        } catch (StringCodec.ParseException e) {
        }

        return message;
    }

    // The selection and arguments come from the same filter, so their placeholders line up. The
    // order-by clause has the current time written into it as a literal between two decoded
    // pieces. That time is read separately from the time in the arguments, so the two values can
    // differ slightly.
    @Override
    public List<InboxMessage> getMessages(Cipher2 cipher, Filter filter) {
        try {
            String selection = buildSelection(filter);
            String[] selectionArgs = buildSelectionArgs(filter);
            int seed = NumberDecoder.seed();
            StringBuilder orderBy = new StringBuilder()
                    .append(NumberDecoder.decode(seed * 2 % seed != 0 ? StringHelper.transform(EMPTY_TEXT, 117) : EMPTY_TEXT, 6))
                    .append(System.currentTimeMillis());
            seed = NumberDecoder.seed();
            return parseMessages(query(null, selection, selectionArgs, null, null,
                    orderBy.append(NumberDecoder.decode(seed * 4 % seed != 0 ? StringDecoderB.decode(EMPTY_TEXT, 27, 118) : EMPTY_TEXT, 5)).toString()), cipher);
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }

    // Passes no projection, selection or arguments, so every row is read and mapped.
    @Override
    public List<InboxMessage> getAllMessages(Cipher2 cipher) {
        try {
            return parseMessages(query((String[]) null, (String) null, (String[]) null), cipher);
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }
    // Tries an update matched on the message id first and inserts only when no row was updated, so
    // an existing id is overwritten rather than duplicated. The same ContentValues serve both
    // paths.
    @Override
    public void upsertMessage(InboxMessage message, Cipher2 cipher) {
        try {
            final ContentValues cv = InboxMessageMapper.toContentValues(message, cipher);
            int seed = StringDecoderB.seed();
            final int numRowsAffected = updateRows(cv, StringDecoderB.decode(seed * 3 % seed != 0 ? StringDecoder.decode(EMPTY_STRING, 69, 95) : EMPTY_STRING, 4, 51), new String[]{message.id()});
            if (numRowsAffected == 0) {
                insertRow(cv);
            }
        } catch (StringCodec.ParseException e) {
        }
    }

    // Sets two columns to 1 on the rows chosen by a decoded clause. That clause is bound to the
    // same current time twice.
    @Override
    public void markAllRead() {
        try {
            // The capacity of 2 matches the two values put below.
            ContentValues cv = new ContentValues(2);
            int seed = StringDecoderE.seed();
            cv.put(StringDecoderE.decode(1, seed * 5 % seed != 0 ? StringTableG.decode(64, 98, EMPTY_TEXT) : EMPTY_TEXT), 1);
            seed = StringDecoderE.seed();
            cv.put(StringDecoderE.decode(2, seed * 2 % seed == 0 ? EMPTY_STRING : StringDecoderE.decode(50, EMPTY_STRING)), 1);

            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            seed = StringDecoderE.seed();
            updateRows(cv, StringDecoderE.decode(4, seed * 5 % seed != 0 ? StringTableJ.decode(EMPTY_STRING, 20, 79) : EMPTY_STRING), new String[]{currentTimeMillis, currentTimeMillis});
        } catch (StringCodec.ParseException e) {
        }
    }

    // Sets the same pair of values as markAllRead, but the clause is bound to the message id and
    // then the current time twice, so at most the rows for that id change.
    @Override
    public void markRead(String messageId) {
        try {
            ContentValues cv = new ContentValues(2);
            int seed = StringTableA.seed();
            cv.put(StringTableA.decode(5, 105, seed * 5 % seed != 0 ? StringDecoderB.decode(EMPTY_STRING, 108, 61) : EMPTY_STRING), 1);
            seed = StringTableA.seed();
            cv.put(StringTableA.decode(5, 62, seed * 5 % seed == 0 ? EMPTY_TEXT : StringDecoderE.decode(73, EMPTY_TEXT)), 1);
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            seed = StringTableA.seed();
            updateRows(cv, StringTableA.decode(1, 107, seed * 2 % seed != 0 ? StringTableG.decode(87, 82, EMPTY_TEXT) : EMPTY_STRING), new String[]{messageId, currentTimeMillis, currentTimeMillis});
        } catch (StringCodec.ParseException e) {
        }
    }

    // Runs raw SQL through execSQL with bind arguments: the id, then the same current time twice.
    @Override
    public void updateTimestamp(String messageId) {
        try {
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            int seed = StringTableJ.seed();
            database.execSQL(StringTableJ.decode(seed * 2 % seed == 0 ? EMPTY_TEXT : StringDecoderE.decode(7, EMPTY_TEXT), 1, 121), new String[]{messageId, currentTimeMillis, currentTimeMillis});
        } catch (StringCodec.ParseException e) {
        }
    }

    // Sets one column to 0 on every listed id. An empty array does nothing. A failure inside
    // updateByIds is logged with the table name and not rethrown.
    @Override
    public void restoreMessages(String[] messages) {
        if (messages.length > 0) {
            ContentValues cv = new ContentValues();
            int seed = NumberDecoder.seed();
            cv.put(NumberDecoder.decode(seed * 2 % seed == 0 ? EMPTY_TEXT : StringTableGA.decode(46, EMPTY_TEXT), 5), 0);
            try {
                updateByIds(cv, Arrays.asList(messages));
            } catch (Exception e) {
                Object[] args = {getTableName()};
                int logSeed = NumberDecoder.seed();
                Logger.warn(LOG_TAG, NumberDecoder.decode(logSeed * 5 % logSeed != 0 ? StringTableGA.decode(7, EMPTY_TEXT) : EMPTY_TEXT, 4), args);
            }
        }
    }

    // An empty list takes a different path from a non-empty one: it calls deleteWhere with a null
    // clause and null arguments and returns its result. For a non-empty list, a failed delete by
    // id is logged and 0 is returned.
    @Override
    public int deleteMessages(List<String> messages) {
        if (messages.size() == 0) return deleteWhere(null, null);
        try {
            return deleteByIds(getTableName(), messages);
        } catch (Exception e) {
            Object[] args = {getTableName()};
            int seed = NumberDecoder.seed();
            Logger.warn(LOG_TAG, NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableGA.decode(72, EMPTY_TEXT) : EMPTY_TEXT, 6), args);
        }

        return 0;
    }

    // Uses the same selection and arguments as getMessages for the filter, so the count matches
    // the rows that method would query. The long from queryNumEntries is narrowed to int.
    @Override
    public int count(Filter filter) {
        try {
            String selection = buildSelection(filter);
            String[] selectionArgs = buildSelectionArgs(filter);
            int seed = StringTableA.seed();
            return (int) DatabaseUtils.queryNumEntries(database, StringTableA.decode(5, 73, seed * 5 % seed != 0 ? StringDecoder.decode(EMPTY_TEXT, 50, 105) : EMPTY_TEXT), selection, selectionArgs);
        } catch (StringCodec.ParseException e) {
            return 0;
        }
    }

    @Override
    public int countAll() {
        try {
            return deleteAllFor(null);
        } catch (StringCodec.ParseException e) {
            return 0;
        }
    }

    // Counts the rows that match the id in a decoded table and clause. The result is true for one
    // or more matches, and false on zero matches or a decoding failure.
    @Override
    public boolean exists(String messageId) {
        boolean exists = false;
        try {
            int seed = StringDecoderE.seed();
            String table = StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringHelper.transform(EMPTY_STRING, 102) : EMPTY_STRING);
            seed = StringDecoderE.seed();
            exists = DatabaseUtils.queryNumEntries(database, table, StringDecoderE.decode(5, seed * 5 % seed == 0 ? EMPTY_TEXT : StringTableJ.decode(EMPTY_TEXT, 116, 11)), new String[]{messageId}) > 0;
        } catch (StringCodec.ParseException e) {
        }

        return exists;
    }

    // Runs raw SQL bound to the current time twice, in epoch milliseconds.
    @Override
    public void deleteExpired() {
        try {
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            int seed = StringTableG.seed();
            database.execSQL(StringTableG.decode(48, 3, seed * 4 % seed != 0 ? StringDecoderE.decode(50, "") : ""), new String[]{currentTimeMillis, currentTimeMillis});
        } catch (StringCodec.ParseException e) {
        }
    }

    // Queries only COLUMNS and turns each row into an Entry. The list is presized to the cursor's
    // row count. A null cursor or no rows gives the immutable empty list, and a decoding failure
    // gives null.
    @Override
    public List<Entry> getAllRecords() {
        try {
            List<InboxStorage.Entry> retVal = null;
            int seed = StringTableA.seed();
            Cursor ids = query(COLUMNS, StringTableA.decode(2, 117, seed * 3 % seed == 0 ? EMPTY_TEXT : StringDecoderE.decode(96, EMPTY_TEXT)), null);
            if (ids != null) {
                if (ids.moveToFirst()) {
                    retVal = new ArrayList<>(ids.getCount());
                    do {
                        retVal.add(parseRecord(ids));
                    }
                    while (ids.moveToNext());
                }
                ids.close();
            }
            // retVal is still null here only when no row was read.
            if (retVal == null) retVal = Collections.emptyList();
            return retVal;
        } catch (StringCodec.ParseException e) {
            return null;
        }
    }

    // Works like getMessage but maps the first matching row with parseRecord into a lighter Entry.
    // The cursor is closed before returning.
    @Override
    public Entry getRecord(String messageId) {
        Entry msgEntry = null;
        try {
            int seed = StringDecoderE.seed();
            Cursor msgCursor = query(COLUMNS, StringDecoderE.decode(3, seed * 2 % seed != 0 ? StringHelper.transform(EMPTY_STRING, 94) : EMPTY_STRING), new String[]{messageId});
            if (msgCursor != null) {
                Entry parsed = msgCursor.moveToFirst() ? parseRecord(msgCursor) : null;
                msgCursor.close();
                if (parsed != null) msgEntry = parsed;
            }
        } catch (StringCodec.ParseException e) {
        }

        return msgEntry;
    }

    // Decoded on every call rather than cached; the name is used in log arguments and in
    // deleteMessages.
    @Override
    public String getTableName() {
        int seed = StringDecoderB.seed();
        return StringDecoderB.decode(seed * 2 % seed == 0 ? EMPTY_TEXT : StringTableG.decode(32, 79, EMPTY_TEXT), 1, 8);
    }
}
