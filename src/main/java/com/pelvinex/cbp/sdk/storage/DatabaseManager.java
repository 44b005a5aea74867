/*
 * Keeps one shared SQLite connection for the process and wraps its transaction, insert, update,
 * delete and query calls. The constructor assembles its SQL text from decoded fragments and
 * column-name constants, then opens the database through the inner OpenHelper, which creates,
 * migrates or opens the schema. The static instance and its db field are the shared state; close()
 * clears both, so the next getInstance call builds a fresh manager. Every data method and both
 * static factories lock DatabaseManager.class, so only one of them touches db at a time.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import codec.TextDecoder;

import strings.KeyedDecoder;
import strings.SchemaDecoder;
import strings.SqlDecoder;

import chars.CharDecoder;

import decoding.MaskDecoder;
import decoding.OffsetDecoder;
import decoding.RotationDecoder;
import decoding.ShiftDecoder;
import decoding.StringDecoder;

import com.pelvinex.cbp.sdk.crypto.CryptoService;

public class DatabaseManager {

    /**
     * Schema version handed to SQLiteOpenHelper; when the stored version differs,
     * OpenHelper.onUpgrade or onDowngrade runs on first open.
     */
    public static final int VERSION = 11;
    static public final int NO_VALUE = -1;

    /**
     * Null after close(), or when OpenHelper.getWritableDatabase caught a DatabaseParseException.
     */
    public SQLiteDatabase db;
    public static DatabaseManager instance;

    final public String sqlHeader;

    final public String sqlTableName;
    final public String create_table_sql;

    final public String sqlColumns;

    final public String sqlIndex;

    final public String sqlTrailer;

    public static final String EMPTY = "";

    /**
     * Returns null when construction failed, since getInstanceWithVersion leaves instance null on
     * any exception.
     */
    public static synchronized DatabaseManager getInstanceDefault(Context context, CryptoService cryptoService) {
        try {
            return getInstanceWithVersion(context, cryptoService, VERSION);
        } catch (DatabaseParseException e) {
            return null;
        }
    }

    /**
     * Static synchronized locks DatabaseManager.class, the same monitor the instance methods use.
     * Context, crypto service and version matter only on the first successful call; later calls
     * return the existing manager unchanged, even with a different version.
     */
    public static synchronized DatabaseManager getInstanceWithVersion(final Context context, final CryptoService cryptoService, final int version) {
        if (null == instance) {
            try {
                instance = new DatabaseManager(context, cryptoService, version);
            } catch (Exception e) {
                // Any failure, including a division by zero if a seed is 0, yields null instead of
                // a half-built manager, and the next call tries again.
                instance = null;
            }
        }

        return instance;
    }

    public DatabaseManager(Context context, final CryptoService cryptoService, int version) {
        // The "x * n % x" checks always hold; they only guard the decoding.
        int seed = StringDecoder.seed();
        sqlHeader = StringDecoder.decode(seed * 2 % seed == 0
                ? ""
                : ShiftDecoder.decode("", 52, 75), 54, 4);

        seed = StringDecoder.seed();
        // The create statement alternates fragments with the six column constants ID, NAME, VALUE,
        // TYPE, STATUS and DATA, then appends five more fragments after DATA.
        StringBuilder createSql = new StringBuilder(StringDecoder.decode(seed * 3 % seed == 0
                ? ""
                : ShiftDecoder.decode("", 42, 71), 62, 4));
        createSql.append(DatabaseContract.Tables.Columns.ID);
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 5 % seed == 0 ? ""
                : StringDecoder.decode("", 121, 100), 72, 4));
        createSql.append(DatabaseContract.Tables.Columns.NAME);
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 5 % seed == 0 ? ""
                : KeyedDecoder.decode(110, ""), 4, 1));
        createSql.append(DatabaseContract.Tables.Columns.VALUE);
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 2 % seed != 0
                ? TextDecoder.decode("", 26) : "", 1, 3));
        createSql.append(DatabaseContract.Tables.Columns.TYPE);
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 5 % seed == 0 ? ""
                : OffsetDecoder.decode(36, 113, ""), 27, 3));
        createSql.append(DatabaseContract.Tables.Columns.STATUS);
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : SchemaDecoder.decode("", 24, 8), 44, 2));
        createSql.append(DatabaseContract.Tables.Columns.DATA);
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 2 % seed != 0
                ? OffsetDecoder.decode(33, 10, "")
                : "", 57, 4));
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 4 % seed != 0 ? ShiftDecoder.decode("", 65, 16)
                : "", 21, 2));
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : StringDecoder.decode("", 15, 45), 85, 5));
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 3 % seed != 0
                ? KeyedDecoder.decode(109, "")
                : "", 23, 2));
        seed = StringDecoder.seed();
        createSql.append(StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : CharDecoder.decode(15, ""), 39, 5));
        seed = StringDecoder.seed();
        // Must be assigned before the helper below is built, because OpenHelper.onCreate reads
        // this field during getWritableDatabase.
        create_table_sql = createSql.append(StringDecoder.decode(seed * 4 % seed != 0 ? SchemaDecoder.decode("", 42, 46)
                : "", 54, 5)).toString();

        seed = StringDecoder.seed();
        sqlTableName = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 40, 104)
                : "", 47, 2);
        seed = StringDecoder.seed();
        sqlColumns = StringDecoder.decode(seed * 3 % seed != 0 ? KeyedDecoder.decode(72, "")
                : "", 40, 5);
        seed = StringDecoder.seed();
        sqlIndex = StringDecoder.decode(seed * 4 % seed == 0 ? ""
                : MaskDecoder.decode(28, 8, ""), 73, 4);
        seed = StringDecoder.seed();
        sqlTrailer = StringDecoder.decode(seed * 2 % seed == 0 ? "" : KeyedDecoder.decode(91, ""), 55, 3);

        OpenHelper helper;
        seed = StringDecoder.seed();
        String dbName = StringDecoder.decode(seed * 3 % seed == 0 ? ""
                : SqlDecoder.decode("", 52), 85, 2);

        // A null factory makes SQLite use its default cursor.
        helper = new OpenHelper(context, cryptoService, dbName, null, version);
        // Opening here runs onCreate, onUpgrade or onDowngrade, then onOpen, before the
        // constructor returns.
        db = helper.getWritableDatabase();
    }

    // Close the database and drop the shared instance
    public void close() {
		// Errors from closing are swallowed, and the finally block still clears both fields; any
		// caller holding the old reference then holds a manager whose db is null.
		try {
            db.close();
        } catch (Exception e) {
        }
        finally {
            db = null;
            instance = null;
        }
    }

    /* Database transactions interface */
    public void beginTransaction() {
        // The lock covers only this call, not the whole transaction; callers must pair
        // beginTransaction with endTransaction, and the work commits only if
        // setTransactionSuccessful was called in between.
        synchronized (DatabaseManager.class) {
            db.beginTransaction();
        }
    }
    public void setTransactionSuccessful() { synchronized (DatabaseManager.class) { db.setTransactionSuccessful(); } }
    public void endTransaction() { synchronized (DatabaseManager.class) { db.endTransaction(); } }

    /* Drop and create tables */
    public void createTables() {
        // Runs seven decoded statements, then the create statement built in the constructor, then
        // one last decoded statement, all under the class lock and in this order.
        synchronized (DatabaseManager.class) {
            int seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 4 % seed == 0
                    ? ""
                    : OffsetDecoder.decode(3, 104, ""), 4));
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 4 % seed == 0
                    ? ""
                    : CharDecoder.decode(58, ""), 3));
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 106, 34), 1));
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : RotationDecoder.decode(63, 56, ""), 6));
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : KeyedDecoder.decode(20, ""), 5));
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 5 % seed == 0
                    ? ""
                    : SqlDecoder.decode("", 77), 5));
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 2 % seed != 0 ? MaskDecoder.decode(86, 19, "")
                    : "", 3));
            db.execSQL(create_table_sql);
            seed = SqlDecoder.seed();
            db.execSQL(SqlDecoder.decode(seed * 2 % seed != 0 ? MaskDecoder.decode(98, 1, "")
                    : "", 2));
        }
    }

    /* Database queries and updates */
    public int delete(String table, String whereClause, String[] whereArgs) {
        synchronized (DatabaseManager.class) {
            // Returns the number of rows removed.
            return (db.delete(table, whereClause, whereArgs));
        }
    }

    public long insert(String table, ContentValues values ) {
        synchronized (DatabaseManager.class) {
            // insertOrThrow raises an SQLException on a constraint failure rather than returning
            // -1; on success it returns the new row id.
            return (db.insertOrThrow(table, null, values));
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs ) {
        synchronized (DatabaseManager.class) {
            // Returns the number of rows changed.
            return (db.update(table, values, whereClause, whereArgs));
        }
    }

    public Cursor query(final String table, final String[] columns, final String whereClause, final String[] whereArgs, final String orderBy) {
        synchronized (DatabaseManager.class) {
            // Group-by and having are left null. The lock is released when this returns, so rows
            // are read from the Cursor later without the lock.
            return (db.query(table, columns, whereClause, whereArgs, null, null, orderBy));
        }
    }

/* The helper for creating a new Database -------------------------------------------------------*/

    public class OpenHelper extends SQLiteOpenHelper {

        // Crypto service handed on to the schema migrations
        public CryptoService cs;
        // Context of the Application
        public Context ctx;

        /**
         * Inner, not static, so the callbacks can read the enclosing manager's create_table_sql.
         */
        public OpenHelper(Context context, final CryptoService cryptoService, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
            ctx = context;
            cs = cryptoService;
        }

        /* Called on Database creation */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // A DatabaseParseException skips the remaining statements and is not rethrown, so
            // SQLiteOpenHelper still records the database as created at the new version.
            try {
                int seed = SchemaDecoder.seed();
                db.execSQL(SchemaDecoder.decode(seed * 4 % seed != 0 ? RotationDecoder.decode(1, 94, "")
                        : "", 4, 38));
                seed = SchemaDecoder.seed();
                db.execSQL(SchemaDecoder.decode(seed * 4 % seed == 0
                        ? ""
                        : StringDecoder.decode("", 21, 99), 5, 109));
                db.execSQL(create_table_sql);
                seed = SchemaDecoder.seed();
                db.execSQL(SchemaDecoder.decode(seed * 3 % seed != 0 ? CharDecoder.decode(5, "")
                        : "", 1, 109));
            } catch (DatabaseParseException e) {}
        }

        /** Called to downgrade existing database instance from oldVersion to newVersion */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                // Overriding this keeps SQLiteOpenHelper's default downgrade, which throws, from
                // running; the migration class decides what changes.
                DatabaseMigrations.downgrade(db, cs, oldVersion, newVersion);
            } catch (DatabaseParseException e) {}
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            try {
                super.onOpen(db);
                // The extra statement runs only on a writable connection.
                if (!db.isReadOnly()) {
                    int seed = ShiftDecoder.seed();
                    db.execSQL(ShiftDecoder.decode(seed * 3 % seed == 0 ? ""
                            : MaskDecoder.decode(73, 74, ""), 2, 41));
                }
            } catch (DatabaseParseException e) {}
        }

        /* Called to upgrade existing database instance from oldVersion to newVersion */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                // Same exception handling as onDowngrade, with the application context passed on
                // as well.
                DatabaseMigrations.upgrade(ctx, cs, db, oldVersion, newVersion);
            } catch (DatabaseParseException e) {}
        }

        /**
         * Cached connection; it is reopened through the superclass only when missing or closed, so
         * repeated calls share one handle.
         */
        public SQLiteDatabase writableDatabase;
        @Override
        public SQLiteDatabase getWritableDatabase() {
            try {
                if (writableDatabase == null || !writableDatabase.isOpen()) {
                    writableDatabase = super.getWritableDatabase();
                }
                return writableDatabase;
            } catch (DatabaseParseException e) {
                // Callers such as the constructor get null here and keep it as db.
                return null;
            }
        }
    }
}
