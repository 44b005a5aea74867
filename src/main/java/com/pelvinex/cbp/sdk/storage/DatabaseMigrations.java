/*
 * Runs schema migrations one version at a time and records the outcome in the shared static state
 * object. upgrade calls applyUpgradeStep for each version after oldVersion up to newVersion, and
 * each step runs the SQL statements for that version. downgrade calls unsupportedStep for each
 * version above newVersion, and that method throws UnsupportedOperationException. The static
 * legacyMigrated flag links step 8 to step 9. Both that flag and state are process-wide, and their
 * boolean fields are only ever set to true.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvinex.cbp.sdk.crypto.CryptoService;

import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableG;
import codec.StringTableJ;
import codec.StringTableM;

import app.strings.StringHelper;

import text.NumberDecoder;
import text.PairDecoder;
import text.SingleDecoder;

public class DatabaseMigrations {
    /**
     * Step 8 sets this to true before its statements run, and step 9 reads it to skip its own
     * statement. Nothing here sets it back to false, so it stays true for the rest of the process.
     */
    public static boolean legacyMigrated = false;
    /**
     * Single shared record of the last finished migration, created in the static initializer;
     * upgrade and downgrade overwrite its fields instead of replacing the object.
     */
    public static MigrationState state;

    // Outcome of the last schema migration.
    public static class MigrationState {
        public CryptoService config = null;
        /**
         * upgraded and downgraded are only ever set to true, so once both an upgrade and a
         * downgrade have finished, both read true.
         */
        public boolean downgraded = false;
        /**
         * fromVersion and toVersion hold the arguments of the most recent finished migration; both
         * start at 1.
         */
        public int fromVersion = 1;
        public int toVersion = 1;
        public boolean upgraded = false;
    }

    static {
        try {
            state = new MigrationState();
        } catch (DatabaseMigrationsParseException e) {
        }
    }

    /**
     * Walks down from oldVersion to newVersion + 1, calling unsupportedStep for each version. For
     * example, downgrade(db, cs, 11, 9) calls unsupportedStep(db, 11), which throws
     * UnsupportedOperationException. The catch here handles only DatabaseMigrationsParseException,
     * so that exception leaves the method and state is not touched. Only when oldVersion <=
     * newVersion does the loop do nothing, and then state is recorded as downgraded.
     */
    public static void downgrade(SQLiteDatabase database, CryptoService cryptoService, int oldVersion, int newVersion) {
        int version = oldVersion;
        try {
            while (version > newVersion) {
                unsupportedStep(database, version);
                version--;
            }
            state.config = cryptoService;
            state.downgraded = true;
            state.toVersion = newVersion;
            state.fromVersion = oldVersion;
        } catch (DatabaseMigrationsParseException e) {
        }
    }

    /**
     * Runs applyUpgradeStep for each version from oldVersion + 1 through newVersion in ascending
     * order, so going from 7 to 10 runs steps 8, 9 and 10. state.config is set before the loop, so
     * if a step throws, config is updated but the upgraded flag and the versions are not. When
     * oldVersion >= newVersion no step runs, but state is still marked as upgraded.
     */
    public static void upgrade(Context context, CryptoService cryptoService, SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            state.config = cryptoService;
            int version = oldVersion + 1;
            while (version <= newVersion) {
                applyUpgradeStep(context, database, version);
                version++;
            }
            state.upgraded = true;
            state.toVersion = newVersion;
            state.fromVersion = oldVersion;
        } catch (DatabaseMigrationsParseException e) {
        }
    }

    /**
     * Throws UnsupportedOperationException with a message built by StringTableG.decode; neither
     * parameter is read.
     */
    public static void unsupportedStep(SQLiteDatabase database, int version) {
        try {
            int seed = StringTableG.seed();
            String message = StringTableG.decode(98, 5, seed * 2 % seed == 0 ? "" : StringTableM.decode(114, 47, ""));
            throw new UnsupportedOperationException(message);
        } catch (DatabaseMigrationsParseException e) {
        }
    }

    // Applies the schema changes that lead to the given database version.
    public static void applyUpgradeStep(Context context, SQLiteDatabase database, int version) {
        // Each case builds its SQL text with StringHelper.decode and runs it with execSQL,
        // statement by statement. Versions without a case, such as 5 or 12, run nothing. A
        // DatabaseMigrationsParseException breaks out of the switch and skips the rest of that
        // step. An exception from execSQL is not caught here or in upgrade, so it reaches
        // upgrade's caller.
        switch (version) {
            case 6:
                try {
                    int seed = StringHelper.seed();
                    String sql = StringHelper.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 57), 3);
                    database.execSQL(sql);
                    return;
                } catch (DatabaseMigrationsParseException e) {
                    break;
                }
            case 7:
                try {
                    int seed = StringHelper.seed();
                    String sql = StringHelper.decode(seed * 4 % seed == 0 ? "" : StringTableG.decode(83, 107, ""), 5);
                    database.execSQL(sql);
                    return;
                } catch (DatabaseMigrationsParseException e) {
                    break;
                }
            case 8:
                try {
                    // The flag is set before any statement runs, so it stays true even if a later
                    // execSQL in this step fails.
                    legacyMigrated = true;
                    int seed2 = StringHelper.seed();
                    String sql2 = StringHelper.decode(seed2 * 2 % seed2 != 0 ? StringTableJ.decode("", 95, 93) : "", 3);
                    database.execSQL(sql2);
                    int seed3 = StringHelper.seed();
                    String sql3 = StringHelper.decode(seed3 * 5 % seed3 != 0 ? StringTableM.decode(67, 77, "") : "", 4);
                    database.execSQL(sql3);
                    int seed4 = StringHelper.seed();
                    String sql4 = StringHelper.decode(seed4 * 4 % seed4 == 0 ? "" : NumberDecoder.decode("", 85), 4);
                    database.execSQL(sql4);
                    int seed5 = StringHelper.seed();
                    String sql5 = StringHelper.decode(seed5 * 3 % seed5 == 0 ? "" : StringTableJ.decode("", 108, 37), 3);
                    database.execSQL(sql5);
                    int seed6 = StringHelper.seed();
                    String sql6 = StringHelper.decode(seed6 * 2 % seed6 == 0 ? "" : StringDecoder.decode("", 78, 51), 3);
                    database.execSQL(sql6);
                    int seed7 = StringHelper.seed();
                    String sql7 = StringHelper.decode(seed7 * 3 % seed7 == 0 ? "" : SingleDecoder.decode(118, ""), 4);
                    database.execSQL(sql7);
                    return;
                } catch (DatabaseMigrationsParseException e) {
                    break;
                }
            case 9:
                try {
                    // Step 9's statement runs only if step 8 has not run in this process.
                    // Upgrading from 8 to 9 runs it; upgrading from 7 to 9 skips it, because step
                    // 8 sets the flag first.
                    if (!legacyMigrated) {
                        int seed8 = StringHelper.seed();
                        String sql8 = StringHelper.decode(seed8 * 2 % seed8 == 0 ? "" : StringTableA.decode(110, 105, ""), 4);
                        database.execSQL(sql8);
                        return;
                    }
                    return;
                } catch (DatabaseMigrationsParseException e) {
                    break;
                }
            case 10:
                try {
                    int seed9 = StringHelper.seed();
                    String sql9 = StringHelper.decode(seed9 * 5 % seed9 == 0 ? "" : PairDecoder.decode("", 124, 68), 3);
                    database.execSQL(sql9);
                    return;
                } catch (DatabaseMigrationsParseException e) {
                    break;
                }
            case 11:
                try {
                    // Seven statements run in sequence; if one fails, the ones before it have
                    // already been executed.
                    int seed10 = StringHelper.seed();
                    String sql10 = StringHelper.decode(seed10 * 4 % seed10 != 0 ? StringTableJ.decode("", 69, 53) : "", 2);
                    database.execSQL(sql10);
                    int seed11 = StringHelper.seed();
                    String sql11 = StringHelper.decode(seed11 * 3 % seed11 == 0 ? "" : StringTableA.decode(22, 116, ""), 5);
                    database.execSQL(sql11);
                    int seed12 = StringHelper.seed();
                    String sql12 = StringHelper.decode(seed12 * 4 % seed12 == 0 ? "" : NumberDecoder.decode("", 69), 5);
                    database.execSQL(sql12);
                    int seed13 = StringHelper.seed();
                    String sql13 = StringHelper.decode(seed13 * 2 % seed13 != 0 ? StringDecoder.decode("", 22, 107) : "", 4);
                    database.execSQL(sql13);
                    int seed14 = StringHelper.seed();
                    String sql14 = StringHelper.decode(seed14 * 3 % seed14 != 0 ? StringTableG.decode(74, 105, "") : "", 6);
                    database.execSQL(sql14);
                    int seed15 = StringHelper.seed();
                    String sql15 = StringHelper.decode(seed15 * 2 % seed15 != 0 ? StringDecoder.decode("", 5, 33) : "", 2);
                    database.execSQL(sql15);
                    int seed16 = StringHelper.seed();
                    database.execSQL(StringHelper.decode(seed16 * 4 % seed16 != 0 ? StringTableG.decode(74, 17, "") : "", 5));
                    return;
                } catch (DatabaseMigrationsParseException e) {
                    break;
                }
            // Versions with no case return without running anything against the database.
            default:
                return;
        }
    }
}
