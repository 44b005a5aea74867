package app.bridge5;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.prefs.ServiceRegistry;
import app.remote3.StubChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The record database that the session registers: a channel opens its record table there (a table that stands
 * already is not made again), and closing the channel inside the database's transaction deletes its records.
 * (A new table's SQL and the column names are hidden strings, "" here: the table is made by the test.)
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTransactionsTest {

    @Test
    public void aTableClearedInATransactionLosesItsRecords() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseTransactions transactions = new DatabaseTransactions(context);
        SQLiteDatabase db = transactions.dbHelper.getDatabase();
        db.execSQL("CREATE TABLE records (k INTEGER, v TEXT)");
        ContentValues row = new ContentValues();
        row.put("k", 1);
        row.put("v", "one");
        db.insert("records", null, row);

        ServiceRegistry.registerDatabase(transactions);
        StubChannel channel = new StubChannel("records", 0);
        assertEquals(true, ((SqliteRecordTable) channel.connection).tableExists);

        transactions.close();
        channel.close();
        transactions.commit();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "records"));
        transactions.dbHelper.close();
        ServiceRegistry.registerDatabase(null);
    }
}
