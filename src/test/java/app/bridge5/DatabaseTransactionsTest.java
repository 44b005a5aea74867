package app.bridge5;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.remote3.Connection;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The record database that the session registers: a record table opened on a table that stands already is not made
 * again, and clearing it inside the database's transaction deletes its records once the transaction is committed.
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

        Vector<Integer> keys = new Vector<>();
        keys.add(0);
        Vector<Integer> values = new Vector<>();
        values.add(1);
        Connection table = transactions.open("records", 0, keys, values);
        assertEquals(true, ((SqliteRecordTable) table).tableExists);

        transactions.close();
        table.close();
        transactions.commit();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "records"));
        transactions.dbHelper.close();
    }
}
