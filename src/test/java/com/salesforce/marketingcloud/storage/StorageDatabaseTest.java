package com.salesforce.marketingcloud.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.salesforce.marketingcloud.internal.TaskExecutor;
import com.salesforce.marketingcloud.storage.db.SdkDatabaseHelper;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Local encrypted store (issue 12, job 4) up to where hidden text stops it: the database's file name comes from a
 * hidden pattern ("" here), which Android refuses, so the store does not open; under any other name the schema's
 * first statement is hidden SQL, so its tables can't be made. The alarm scheduler (job 5), the event upload and the
 * stats publisher (job 7) all take this store, so they stop here too.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageDatabaseTest {

  @Test
  public void theStoreStopsAtItsHiddenNameAndItsSchemaAtItsHiddenSql() {
    Context context = RuntimeEnvironment.getApplication();
    ExecutorService executor = Executors.newSingleThreadExecutor();
    assertEquals("", SdkDatabaseHelper.formatName("app-1"));
    assertThrows(RuntimeException.class, () -> new StorageDatabase(context, new Cipher2("app-1"), "app-1", "sender-1",
        new TaskExecutor(executor, executor)));

    SdkDatabaseHelper helper = new SdkDatabaseHelper(context, new Cipher2("app-1"), "store-test.db",
        SdkDatabaseHelper.DATABASE_VERSION);
    assertThrows(SQLiteException.class, helper::getWritableDatabase);
  }
}
