package com.pelvinex.cbp.sdk.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The SDK's database as DatabaseManager opens it (AbstractTokenStore's stores take it through getInstanceDefault).
 * Its file name and all its SQL are hidden strings, empty here: the app's own context cannot name the file, so a
 * context that gives the empty name a test file stands in for it; every hidden statement then stops the open.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private Context app;
    private File dbFile;
    private Context named;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dbFile = app.getDatabasePath("storage-test.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase.deleteDatabase(dbFile);
        named = new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                return name.isEmpty() ? dbFile : super.getDatabasePath(name);
            }
        };
        DatabaseManager.instance = null;
        DatabaseMigrations.state = new DatabaseMigrations.MigrationState();
        DatabaseMigrations.legacyMigrated = false;
    }

    private void existingDatabase(int version) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.setVersion(version);
        db.close();
    }

    private int fileVersion() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return db.getVersion();
        } finally {
            db.close();
        }
    }

    private static boolean thrownIn(Throwable error, String method) {
        for (StackTraceElement frame : error.getStackTrace()) {
            if (frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void freshDatabaseStopsAtHiddenNameThenAtOnCreate() {
        // the hidden database name is empty: the app's context cannot make a path of it
        assertNull(DatabaseManager.getInstanceDefault(app, null));

        SQLiteException error = assertThrows(SQLiteException.class,
                () -> new DatabaseManager(named, null, DatabaseManager.VERSION));
        assertTrue(thrownIn(error, "onCreate"));
        assertEquals(0, fileVersion());
    }

    @Test
    public void onUpgradeRunsMigrationsUpToTheNewVersion() {
        existingDatabase(8);
        // step 8 ran in this process, so step 9 has nothing left to alter
        DatabaseMigrations.legacyMigrated = true;

        // the upgrade is kept; the open then stops at onOpen's hidden statement
        assertNull(DatabaseManager.getInstanceWithVersion(named, null, 9));
        assertEquals(9, fileVersion());
        assertTrue(DatabaseMigrations.state.upgraded);
        assertEquals(8, DatabaseMigrations.state.fromVersion);
        assertEquals(9, DatabaseMigrations.state.toVersion);
    }

    @Test
    public void upgradeStepNineAltersWhenTheLegacyStepDidNotRun() {
        existingDatabase(8);

        SQLiteException error = assertThrows(SQLiteException.class, () -> new DatabaseManager(named, null, 9));
        assertTrue(thrownIn(error, "applyUpgradeStep"));
        assertEquals(8, fileVersion());
        assertFalse(DatabaseMigrations.state.upgraded);
    }

    @Test
    public void downgradeIsRefusedAndKeepsTheVersion() {
        existingDatabase(DatabaseManager.VERSION);

        assertThrows(UnsupportedOperationException.class, () -> new DatabaseManager(named, null, 9));
        assertEquals(DatabaseManager.VERSION, fileVersion());
        assertFalse(DatabaseMigrations.state.downgraded);
    }

    @Test
    public void storesWithoutDatabaseStopBeforeAnyRow() {
        TokenDao tokens = new TokenDao(named, null);
        assertNull(tokens.store);

        LocalStore local = new LocalStore(named, null);
        assertTrue(local.isDatabaseMissing());
        // flags are written only to a database that is there
        local.setFlag(true);
    }
}
