/*
 * Hands out SQLite-backed record tables and brackets database work in a transaction. Every table
 * this factory creates shares one DatabaseHelper built from the context, and the transaction
 * methods use that helper too. close begins a transaction on the helper's open database, and
 * commit marks it successful and ends it, so the two must run in that order on the same database.
 * Both skip a null or closed database, and they log SQLite errors instead of throwing them.
 */
package app.bridge5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Vector;

import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.remote3.Connection;
import app.remote3.ConnectionFactory;
import decoding.NumberDecoder;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;

public class DatabaseTransactions implements ConnectionFactory {
    public final Context context;
    public final DatabaseHelper dbHelper;

    public DatabaseTransactions(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context, 1);
    }

    @Override
    public void close()
    {
		SQLiteDatabase db = dbHelper.getDatabase();
		if (db != null)
		{
	    	try
	    	{
	    		if (db.isOpen())
	    			db.beginTransaction();
	    	}
	    	catch (SQLiteException e)
	    	{
				EventDispatcher.instance.logException(e, LogLevel.ERROR);
				// the decoded strings below are not used
				int seed = StringDecoder.seed();
				StringDecoder.decode(seed * 3 % seed != 0 ? StringTableJ.decode("", 2, 26) : "", 28, 3);
				int seed2 = StringDecoder.seed();
				StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringTableG.decode(120, 106, ""), 93, 5);
	    	}
		}
    }

    @Override
    public Connection open(String type, int p1, Vector p2, Vector p3)
    {
    	try {
    		// open never asks for the table to be enabled; a caller that needs that calls
    		// prepareStatement with true.
    		return prepareStatement(type, p1, p2, p3, false);
    	}
    	catch (RequestException e)
    	{
    		return null;
    	}
    }

    @Override
    public void commit()
    {
		SQLiteDatabase db = dbHelper.getDatabase();
		if (db != null)
		{
	    	try
	    	{
	    		if (db.isOpen())
	    		{
	    			// endTransaction commits only because setTransactionSuccessful ran first, and
	    			// it needs the transaction begun by close on the same thread.
	    			db.setTransactionSuccessful();
	    			db.endTransaction();
	    		}
	    	}
	    	catch (SQLiteException e)
	    	{
				EventDispatcher.instance.logException(e, LogLevel.ERROR);
				int seed = StringHelper.seed();
				StringHelper.decode(seed * 3 % seed != 0 ? NumberDecoder.decode("", 77) : "", 4);
				int seed2 = StringHelper.seed();
				StringHelper.decode(seed2 * 2 % seed2 != 0 ? StringTableG.decode(86, 9, "") : "", 5);
	    	}
		}
    }

	public Connection prepareStatement(String type, int numEntries, Vector persistenceElements,
			Vector persisted, boolean acquirePreparedStatement) {
    	try {
    		// A RequestException while building the table yields null, so callers of open and
    		// prepareStatement must check for it.
    		SqliteRecordTable table = new SqliteRecordTable(
    				context, dbHelper, type, numEntries, persistenceElements, persisted);
    		table.setEnabled(acquirePreparedStatement);

    		return table;
    	}
    	catch (RequestException e)
    	{
    		return null;
    	}
	}
}
