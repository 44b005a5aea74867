/*
 * Opens and maintains an SQLite database made of nine table groups, each driven through its own
 * static helper class. The Android framework calls onCreate for a new file, onUpgrade to bring an
 * older file up to version 11, onDowngrade for a newer file, and onOpen on every open. Callers run
 * verifySchema before relying on the tables. A bad registration table there triggers rebuild,
 * which uses the same createTables and onCreate sequence as a downgrade. Most methods decode their
 * strings at run time and catch and ignore HelperParseException rather than pass it on.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.salesforce.marketingcloud.SdkLogger;
import com.salesforce.marketingcloud.storage.db.upgrades.CopyRowsUpgrade;
import com.salesforce.marketingcloud.storage.db.upgrades.DatabaseUpgrade;
import com.salesforce.marketingcloud.storage.db.upgrades.DatabaseUpgrades;
import com.salesforce.marketingcloud.storage.db.upgrades.DatabaseUpgrader;
import com.salesforce.marketingcloud.storage.db.upgrades.SchemaUpgrade;
import com.salesforce.marketingcloud.storage.db.upgrades.SchemaUpgradeA;
import com.salesforce.marketingcloud.storage.db.upgrades.SchemaUpgradeB;
import com.salesforce.marketingcloud.storage.db.upgrades.SchemaUpgradeC;
import com.salesforce.marketingcloud.storage.db.upgrades.j_2;
import com.salesforce.marketingcloud.storage.db.upgrades.TransactionalUpgrade;
import com.salesforce.marketingcloud.storage.exceptions.SchemaException;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.Locale;

import stringcodecs.StringCodec;
import stringdecoders.ShortStringDecoder;
import stringdecoders.SqlStringDecoder;
import stringdecoders.StringDecoder;
import app.strings.StringHelper;
import stringtables.AltStringTable;
import stringtables.ExtraStringTable;
import stringtables.SqlStringTable;
import stringtables.StringTable;

/**
 * This class centralizes responsibility for maintaining the MarketingCloud's sqlite database. It
 * creates/upgrades tables and indexes as requested.
 */
@SuppressLint("UnknownNullness")
public final class SdkDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Log tag passed to every SdkLogger call in this class; it stays null when decoding in the
     * static block throws HelperParseException.
     */
    public static final String TAG;

    static {
        // Starts as null so that the final TAG is assigned exactly once after the try, whether or
        // not decoding succeeds.
        String tag = null;
        try {
            int seed = StringTable.seed();
            tag = SdkLogger.getMCLogTag(StringTable.decode(seed * 2 % seed != 0 ? StringDecoder.decode(69, "")
                    : "", 2, 35));
        } catch (HelperParseException e) {
        }
        TAG = tag;
    }

    /**
     * The current database schema version.
     */
    public static final int DATABASE_VERSION = 11;

    public static final String EMPTY_STRING = "";

    /**
     * Builds the database file name by formatting baseName into a decoded pattern with
     * Locale.ENGLISH, so the result does not depend on the device's default locale. It returns
     * null if decoding throws HelperParseException, and SQLiteOpenHelper treats a null name as an
     * in-memory database.
     */
    public static String formatName(String baseName) {
        try {
            Object[] args = {baseName};
            int seed = StringTable.seed();
            return String.format(Locale.ENGLISH,
                    StringTable.decode(seed * 5 % seed == 0 ? "" : StringTable.decode("", 29, 53), 6, 38), args);
        } catch (HelperParseException e) {
            return null;
        }
    }

    /**
     * Handed only to the first upgrade step in onUpgrade.
     */
    public final Context context;
    /**
     * Passed to the upgrade steps for versions below 2, 10 and 11; the shown code does nothing
     * else with it.
     */
    public final Cipher2 logger;
    /**
     * Set to true only by onDowngrade in this class and read through isDowngraded. Nothing here
     * resets it, so once a downgrade has happened it stays true for the life of this helper.
     */
    public boolean downgraded;

    /**
     * Constructor for the current schema: the file name comes from formatName(baseName) and the
     * version is fixed at DATABASE_VERSION. For example, opening an existing file stored at
     * version 10 leads to onUpgrade(db, 10, 11).
     */
    public SdkDatabaseHelper(Context context, Cipher2 encryptionHelper, String baseName) {
        this(context, encryptionHelper, formatName(baseName), DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper compares this version with the file's stored version when the database is
     * first opened, and picks onCreate, onUpgrade or onDowngrade from the result. The null third
     * argument selects the default cursor factory.
     */
    public SdkDatabaseHelper(Context context, Cipher2 logger, String name, int version) {
        super(context, name, null, version);
        this.context = context;
        this.logger = logger;
    }

    /**
     * This is called before the schema is recreated on rebuilds and downgrades.
     * @param db A writeable database.
     */
    private void createTables(SQLiteDatabase db) {
        // All nine table steps share one transaction, so an exception part way rolls back all of
        // them. When called from onDowngrade, this transaction nests inside the one
        // SQLiteOpenHelper already holds.
        db.beginTransaction();
        try {
            RegistrationTable.createTable(db);
            InboxMessageDatabase.createTable(db);
            AnalyticsStorage.createTable(db);
            RegionDatabase.createIndexes(db);
            GeofenceTable.dropTable(db);
            LocationDatabase.createTable(db);
            InAppMessageTable.dropAll(db);
            SqlEventStore.prepareTable(db);
            StatsTable.createTable(db);
            // Reached only when every step returned normally; endTransaction in the finally block
            // then commits, and on any exception it rolls back instead.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean isDowngraded() {
        return downgraded;
    }

    /**
     * Rebuilds the schema on the writable database.
     */
    public void rebuild() {
        // Only HelperParseException is caught here. Other failures, such as an SQLiteException
        // while opening or executing, reach the caller, and verifySchema wraps them in
        // IllegalStateException.
        try {
            // If the file is new or at another version, getWritableDatabase may itself run
            // onCreate, onUpgrade or onDowngrade before the rebuild steps below.
            SQLiteDatabase db = getWritableDatabase();
            createTables(db);

            int seed = SqlStringDecoder.seed();
            // Runs one decoded SQL statement between createTables and onCreate, outside any
            // transaction opened in this method.
            db.execSQL(SqlStringDecoder.decode(seed * 2 % seed != 0 ? StringHelper.decode("", 79)
                    : "", 3, 54));
            onCreate(db);
        } catch (HelperParseException e) {
        }
    }

    /**
     * This call should be made before any operation that relies on the database schema being correct. If the
     * registration table is invalid, this method rebuilds the database and throws a SchemaException when the
     * rebuilt schema is valid, or an IllegalStateException when it is not. If any other table cannot be verified,
     * an IllegalStateException is thrown.
     */
    public void verifySchema() throws SchemaException {
        // The nine checks run in a fixed order, registration first, and stop at the first one that
        // returns false. Each later failure formats a one-argument decoded message and throws
        // IllegalStateException without trying to repair anything. For example, if only
        // StatsTable.ensureSchema fails, the first eight checks pass and the exception built just
        // below the innermost check is thrown.
        SQLiteDatabase db = getWritableDatabase();
        if (RegistrationTable.checkSchema(db)) {
            if (InboxMessageDatabase.ensureTable(db)) {
                if (AnalyticsStorage.ensureSchema(db)) {
                    if (RegionDatabase.validateOrCreateTables(db)) {
                        if (GeofenceTable.ensureSchema(db)) {
                            if (LocationDatabase.ensureSchema(db)) {
                                if (SqlEventStore.createTableIfNeeded(db)) {
                                    if (InAppMessageTable.upgrade(db)) {
                                        if (StatsTable.ensureSchema(db)) {
                                            // Schema is good.
                                            return;
                                        }
                                        // Reached when every check through
                                        // InAppMessageTable.upgrade passed but
                                        // StatsTable.ensureSchema returned false.
                                        int argSeed = StringTable.seed();
                                        Object[] args = {StringTable.decode(argSeed * 2 % argSeed == 0 ? ""
                                                : AltStringTable.decode(7, 45, ""), 2, 76)};
                                        int formatSeed = StringTable.seed();
                                        String message = String.format(Locale.ENGLISH,
                                                StringTable.decode(formatSeed * 5 % formatSeed == 0 ? ""
                                                : ExtraStringTable.decode(67, 14, ""), 3, 27), args);
                                        throw new IllegalStateException(message);
                                    } else {
                                        // Reached when InAppMessageTable.upgrade returned false.
                                        int argSeed = StringTable.seed();
                                        Object[] args = {StringTable.decode(argSeed * 5 % argSeed != 0
                                                ? StringHelper.decode("", 15) : "", 2, 7)};
                                        int formatSeed = StringTable.seed();
                                        String message = String.format(Locale.ENGLISH,
                                                StringTable.decode(formatSeed * 3 % formatSeed == 0 ? ""
                                                : SqlStringDecoder.decode("", 54, 73), 4, 103), args);
                                        throw new IllegalStateException(message);
                                    }
                                } else {
                                    // Reached when SqlEventStore.createTableIfNeeded returned
                                    // false.
                                    int argSeed = StringTable.seed();
                                    Object[] args = {StringTable.decode(argSeed * 4 % argSeed == 0 ? ""
                                            : AltStringTable.decode(7, 36, ""), 3, 1)};
                                    int formatSeed = StringTable.seed();
                                    String message = String.format(Locale.ENGLISH,
                                            StringTable.decode(formatSeed * 3 % formatSeed == 0 ? ""
                                            : StringCodec.decode(12, ""), 5, 58), args);
                                    throw new IllegalStateException(message);
                                }
                            } else {
                                // Reached when LocationDatabase.ensureSchema returned false.
                                int argSeed = StringTable.seed();
                                Object[] args = {StringTable.decode(argSeed * 5 % argSeed == 0 ? ""
                                        : StringTable.decode("", 64, 80), 3, 12)};
                                int formatSeed = StringTable.seed();
                                String message = String.format(Locale.ENGLISH,
                                        StringTable.decode(formatSeed * 3 % formatSeed != 0 ? StringCodec.decode(56, "")
                                        : "", 5, 84), args);
                                throw new IllegalStateException(message);
                            }
                        } else {
                            // Reached when GeofenceTable.ensureSchema returned false.
                            int argSeed = StringTable.seed();
                            Object[] args = {StringTable.decode(argSeed * 2 % argSeed == 0 ? ""
                                    : SqlStringDecoder.decode("", 70, 107), 5, 7)};
                            int formatSeed = StringTable.seed();
                            String message = String.format(Locale.ENGLISH,
                                    StringTable.decode(formatSeed * 2 % formatSeed != 0 ? ExtraStringTable.decode(39, 80, "")
                                    : "", 3, 5), args);
                            throw new IllegalStateException(message);
                        }
                    } else {
                        // Reached when RegionDatabase.validateOrCreateTables returned false.
                        int argSeed = StringTable.seed();
                        Object[] args = {StringTable.decode(argSeed * 4 % argSeed == 0 ? ""
                                : StringDecoder.decode(94, ""), 2, 124)};
                        int formatSeed = StringTable.seed();
                        String message = String.format(Locale.ENGLISH,
                                StringTable.decode(formatSeed * 4 % formatSeed != 0 ? StringDecoder.decode(20, "")
                                : "", 2, 51), args);
                        throw new IllegalStateException(message);
                    }
                } else {
                    // Reached when AnalyticsStorage.ensureSchema returned false.
                    int argSeed = StringTable.seed();
                    Object[] args = {StringTable.decode(argSeed * 2 % argSeed != 0 ? AltStringTable.decode(125, 84, "")
                            : "", 4, 101)};
                    int formatSeed = StringTable.seed();
                    String message = String.format(Locale.ENGLISH,
                            StringTable.decode(formatSeed * 4 % formatSeed != 0 ? SqlStringDecoder.decode("", 112, 7)
                            : "", 3, 105), args);
                    throw new IllegalStateException(message);
                }
            } else {
                // Reached when InboxMessageDatabase.ensureTable returned false.
                int argSeed = StringTable.seed();
                Object[] args = {StringTable.decode(argSeed * 5 % argSeed == 0 ? ""
                        : StringHelper.decode("", 30), 1, 51)};
                int formatSeed = StringTable.seed();
                String message = String.format(Locale.ENGLISH,
                        StringTable.decode(formatSeed * 2 % formatSeed == 0 ? ""
                        : AltStringTable.decode(92, 70, ""), 5, 34), args);
                throw new IllegalStateException(message);
            }
        } else {
            // Only a failed registration check leads to repair: the failure is logged with a
            // decoded message, and then the whole database is rebuilt.
            int logArgSeed = StringTable.seed();
            Object[] logArgs = {StringTable.decode(logArgSeed * 5 % logArgSeed != 0 ? ShortStringDecoder.decode("", 95)
                    : "", 4, 68)};
            int logFormatSeed = StringTable.seed();
            SdkLogger.error(TAG,
                    StringTable.decode(logFormatSeed * 3 % logFormatSeed == 0 ? ""
                    : ShortStringDecoder.decode("", 108), 3, 95), logArgs);
            try {
                rebuild();
            } catch (Exception e) {
                // Any exception from rebuild, checked or unchecked, is wrapped in
                // IllegalStateException that keeps the original message and cause.
                throw new IllegalStateException(e.getMessage(), e);
            }

            // The recheck uses the db obtained at the start of the method. If the registration
            // table is now valid, SchemaException is still thrown, so the caller learns that a
            // rebuild happened even though the schema is usable. Otherwise the schema could not be
            // repaired, and IllegalStateException follows.
            if (RegistrationTable.checkSchema(db)) {
                throw new SchemaException();
            } else {
                int argSeed = StringTable.seed();
                Object[] args = {StringTable.decode(argSeed * 3 % argSeed == 0 ? ""
                        : StringDecoder.decode(8, ""), 3, 109)};
                int formatSeed = StringTable.seed();
                String message = String.format(Locale.ENGLISH,
                        StringTable.decode(formatSeed * 3 % formatSeed != 0 ? AltStringTable.decode(60, 8, "")
                        : "", 3, 52), args);
                throw new IllegalStateException(message);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this for a new file, and rebuild and onDowngrade call it directly
        // after createTables. The nine steps share one transaction, so they take effect together
        // or not at all.
        db.beginTransaction();
        try {
            RegistrationTable.dropTable(db);
            InboxMessageDatabase.createIndex(db);
            AnalyticsStorage.createIndex(db);
            RegionDatabase.createTables(db);
            GeofenceTable.createTable(db);
            LocationDatabase.dropTable(db);
            InAppMessageTable.createAll(db);
            SqlEventStore.createTable(db);
            StatsTable.dropTable(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // If decoding the log message throws HelperParseException, the exception is caught before
        // downgraded is set, and none of the steps below run.
        try {
            Object[] args = {newVersion, oldVersion};
            int seed = StringDecoder.seed();
            SdkLogger.error(TAG,
                    StringDecoder.decode(4,
                    seed * 3 % seed == 0 ? ""
                    : AltStringTable.decode(77, 88, "")), args);
            // Set before the table steps, so it stays true even if one of them throws.
            downgraded = true;

            createTables(db);
            onCreate(db);
        } catch (HelperParseException e) {
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        try {
            // super.onOpen runs first. The decoded statement after it runs only on writable
            // connections; read-only opens skip it.
            super.onOpen(db);

            if (!db.isReadOnly()) {
                int seed = SqlStringTable.seed();
                db.execSQL(SqlStringTable.decode(73, 5,
                        seed * 4 % seed == 0 ? ""
                        : StringCodec.decode(113, "")));
            }
        } catch (HelperParseException e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, final int fromVersion, int toVersion) {
        // If any step throws HelperParseException, the later steps are skipped and the method
        // still returns normally.
        try {
            // The steps add up and run in ascending order: each block runs for every stored
            // version below its threshold. A file at version 1 runs all ten steps, while one at 8
            // runs only the last three (below 9, 10 and 11). New files never reach this method,
            // because SQLiteOpenHelper calls onCreate for them.
            if (fromVersion < 2) {
                DatabaseUpgrades.upgradeAll(db, context, logger);
            }

            if (fromVersion < 3) {
                SchemaUpgrade.upgrade(db);
            }

            if (fromVersion < 4) {
                DatabaseUpgrader.upgradeAll(db);
            }

            if (fromVersion < 5) {
                SchemaUpgradeA.migrateIfMissing(db);
            }

            if (fromVersion < 6) {
                SchemaUpgradeB.upgrade(db);
            }

            if (fromVersion < 7) {
                SchemaUpgradeC.upgrade(db);
            }

            if (fromVersion < 8) {
                CopyRowsUpgrade.upgrade(db);
            }

            if (fromVersion < 9) {
                TransactionalUpgrade.upgrade(db);
            }

            if (fromVersion < 10) {
                j_2.b(db, logger);
            }

            // A new schema step belongs after this block, in ascending order, with
            // DATABASE_VERSION raised to match. onUpgrade is only called when DATABASE_VERSION
            // exceeds the stored version.
            if (fromVersion < 11) {
                DatabaseUpgrade.migrateQuietly(db, logger);
            }
        } catch (HelperParseException e) {
        }
    }
}
