/*
 * Keeps token settings and identifiers in one row of a local database table and offers them as
 * typed getters and setters. Every write builds a ContentValues with one or more columns and
 * passes it to insertValues. That method locks on DatabaseManager.class, updates the matching row,
 * and inserts a new row only when no row was updated. Every read queries a column or a few, takes
 * only the first row of the cursor, and falls back to a fixed default (null, false, -1 or an empty
 * object) when no row comes back. Serialized records pass through the inherited config: they are
 * wrapped before storage and unwrapped after reading.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.sdk.SdkConstants;
import com.pelvinex.cbp.sdk.crypto.CryptoParams;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.IdStore;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.util.UtilityFunctions;
import com.pelvinex.cbp.sdk.model.ColumnKey;
import com.pelvinex.cbp.sdk.model.JsonRecord;
import com.pelvinex.cbp.sdk.database.SafeUtils;

import decoding.Decoder;
import decoding.Deobfuscator;
import decoding.Descrambler;
import decoding.Unmasker;
import decoding.Unscrambler;

import literals.LiteralDecoder;

import strings.StringDecoder;

import text.TextCodec;
import text.TextDecoder;
import text.TextTranslator;

import java.io.File;
import java.util.HashMap;

/**
 * Database-backed implementation of TokenStore.
 */
public class LocalStore extends AbstractTokenStore implements TokenStore
{
	public final String		TAG	= LocalStore.class.getSimpleName();

	public final String tableName;
	public final String keyColumn;
	public final String valueColumn;
	
	/**
	 * Hands context and crypto service to the superclass, then computes each of the three name
	 * fields once. For each field, the string argument passed on depends on whether the seed times
	 * a small factor divides evenly by that seed.
	 */
	public LocalStore(Context context, CryptoService crypto)
	{
		super(context, crypto);
		int tableSeed = StringDecoder.seed();
		tableName = StringDecoder.decode(2, tableSeed * 3 % tableSeed == 0 ? "" : Descrambler.decode("", 87, 93));
		int keySeed = StringDecoder.seed();
		keyColumn = StringDecoder.decode(1, keySeed * 2 % keySeed == 0 ? "" : Unscrambler.decode(94, 81, ""));
		int valueSeed = StringDecoder.seed();
		valueColumn = StringDecoder.decode(5, valueSeed * 4 % valueSeed != 0 ? StringDecoder.decode(74, "") : "");
	}
	
	/**
	 * Upsert shared by every setter. It returns true when the update touched at least one row, or
	 * when the fallback insert returned a row id above zero, and false otherwise. The given
	 * ContentValues is changed in place, because an extra column set to 1 is added before writing,
	 * so a caller reusing it will carry that column too.
	 */
	private boolean insertValues(ContentValues dataRow) {
		int keySeed = LiteralDecoder.seed();
		dataRow.put(LiteralDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : TextCodec.decode(49, ""), 2), 1);

		long rowsUpdated = 0;
		// Holding the DatabaseManager class lock makes the update and the insert that may follow
		// one step for every caller that locks on the same class. Without it, two threads could
		// both see zero updated rows and both insert.
		synchronized (DatabaseManager.class) {
			// Try to update existing row
			int tableSeed = LiteralDecoder.seed();
			String table = LiteralDecoder.decode(tableSeed * 3 % tableSeed != 0 ? LiteralDecoder.decode("", 126) : "", 5);
			int selectionSeed = LiteralDecoder.seed();
			// The where clause is computed at runtime and the selection arguments are null, so the
			// clause must hold its own values. The count returned says how many rows matched.
			rowsUpdated = store.update(table, dataRow, LiteralDecoder.decode(selectionSeed * 2 % selectionSeed != 0 ? Decoder.decode(20, 41, "") : "", 5), null);

			// If update failed, add new row
			if (rowsUpdated <= 0) {

				int insertSeed = LiteralDecoder.seed();
				long rowId = store.insert(LiteralDecoder.decode(insertSeed * 3 % insertSeed == 0 ? "" : Unscrambler.decode(16, 78, ""), 4), dataRow);
				// A row id of 0 or below counts as failure. rowsUpdated therefore ends as 1 or 0
				// here, and the return below maps that to true or false.
				rowsUpdated = (rowId > 0) ? 1 : 0;
			}
		}

		return (rowsUpdated > 0);
	}
	
	/**
	 * Serializes the record, runs the bytes through config.wrapData and puts the wrapped bytes
	 * into one blob column. listStoredCards goes the other way with unwrapData and
	 * JsonRecord.fromBytes. A ParseException yields null instead of a partly filled ContentValues.
	 */
	private ContentValues toContentValues(Context context, JsonRecord jsonRecord)
	{
		try
		{
			byte[] data1 = jsonRecord.toBytes(); // serialized
			byte[] cryptodata = config.wrapData(context, data1);	
			ContentValues values = new ContentValues();
			int valueSeed = Decoder.seed();
			values.put(Decoder.decode(3, 45, valueSeed * 5 % valueSeed == 0 ? "" : Descrambler.decode("", 92, 66)), cryptodata);
			return values;
		}
		catch(ParseException e)
		{	
			return null;
		}
	}
	
	/**
	 * Does nothing when isDatabaseMissing reports true, so no row is created for an absent
	 * database; otherwise the boolean is stored as 1 or 0. A ParseException is swallowed, and the
	 * caller gets no signal either way.
	 */
	@Override
	public void setFlag(boolean boolValue)
	{
		try
		{
			if (!isDatabaseMissing()) {
				ContentValues values = new ContentValues();
				int columnSeed = Descrambler.seed();
				values.put(Descrambler.decode(columnSeed * 5 % columnSeed == 0 ? "" : StringDecoder.decode(122, ""), 47, 5), boolValue ? 1 : 0);
				insertValues(values);
			}
		}
		catch(ParseException e)
		{

		}
	}
	
	/**
	 * Reads the flag column from the first row only and treats any nonzero integer as true. A null
	 * or empty cursor gives false, the same result as a stored 0.
	 */
	@Override
	public boolean hasFlag()
	{
		boolean hasFlag = false;
		Cursor cursor = null;
		int columnSeed = TextCodec.seed();
		String[] columnName = { TextCodec.decode(4, columnSeed * 2 % columnSeed != 0 ? TextTranslator.decode("", 75, 112) : "") };
		try
		{
			int tableSeed = TextCodec.seed();
			String table = TextCodec.decode(3, tableSeed * 3 % tableSeed == 0 ? "" : Deobfuscator.decode(88, 84, ""));
			int selectionSeed = TextCodec.seed();
			cursor = store.query(table, columnName, TextCodec.decode(3, selectionSeed * 2 % selectionSeed == 0 ? "" : TextDecoder.decode("", 7)), null, null);
			// moveToFirst returns false on an empty cursor, so the default set above survives
			// whenever no row exists.
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = TextCodec.seed();
				hasFlag = (cursor.getInt(cursor.getColumnIndex(TextCodec.decode(2, indexSeed * 2 % indexSeed != 0 ? TextTranslator.decode("", 89, 50) : ""))) != 0);
			}
		}
		finally
		{
			// Closing in finally releases the cursor even when the query or a column lookup
			// throws. The cursor starts as null, so the helper is handed null when the query
			// itself throws.
			SafeUtils.closeCursor(cursor);
		}

		return hasFlag;
	}
	
	/**
	 * Returns the string column of the first row. It returns null both when there is no row and
	 * when the stored value is null, and the caller cannot tell these apart.
	 */
	@Override
	public String readString()
	{
		String stringValue = null;
		Cursor cursor = null;
		try
		{
			int columnSeed = TextTranslator.seed();
			String[] stringColumn={TextTranslator.decode(columnSeed * 3 % columnSeed == 0 ? "" : TextDecoder.decode("", 87), 1, 51)}; 
			int tableSeed = TextTranslator.seed();
			String table = TextTranslator.decode(tableSeed * 2 % tableSeed != 0 ? TextTranslator.decode("", 31, 49) : "", 4, 17);
			int selectionSeed = TextTranslator.seed();
			cursor = store.query(table, stringColumn, TextTranslator.decode(selectionSeed * 4 % selectionSeed == 0 ? "" : StringDecoder.decode(24, ""), 6, 81), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = TextTranslator.seed();
				stringValue = cursor.getString(cursor.getColumnIndex(TextTranslator.decode(indexSeed * 4 % indexSeed == 0 ? "" : TextTranslator.decode("", 76, 26), 2, 48)));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}
		
		return stringValue;
	}
	
	/**
	 * Writes without the isDatabaseMissing check that setFlag makes, so the upsert is attempted
	 * even when the database file is absent.
	 */
	@Override
	public void setSecret(String secret)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = TextDecoder.seed();
			values.put(TextDecoder.decode(columnSeed * 5 % columnSeed == 0 ? "" : TextDecoder.decode("", 60), 3), secret);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}
	}
	
	/**
	 * Same database-missing guard and 1/0 encoding as setFlag, but for its own column.
	 */
	@Override
	public void setSecondaryFlag(boolean boolValue)
	{
		try
		{
			if (!isDatabaseMissing()) {
				ContentValues values = new ContentValues();
				int columnSeed = TextDecoder.seed();
				values.put(TextDecoder.decode(columnSeed * 5 % columnSeed != 0 ? Decoder.decode(40, 53, "") : "", 6), boolValue ? 1 : 0);
				insertValues(values);
			}
		}
		catch(ParseException e)
		{

		}
	}

	/**
	 * Any nonzero integer in the first row counts as set; no row, or a null cursor, gives false.
	 */
	@Override
	public boolean isSecondaryFlagSet()
	{
		boolean hasSecondaryFlag = false;
		Cursor cursor = null;
		int columnSeed = Deobfuscator.seed();
		String[] columnName = { Deobfuscator.decode(71, 2, columnSeed * 2 % columnSeed != 0 ? Decoder.decode(125, 45, "") : "") };
		try
		{
			int tableSeed = Deobfuscator.seed();
			String table = Deobfuscator.decode(38, 5, tableSeed * 4 % tableSeed == 0 ? "" : Unscrambler.decode(25, 87, ""));
			int selectionSeed = Deobfuscator.seed();
			cursor = store.query(table, columnName, Deobfuscator.decode(11, 5, selectionSeed * 4 % selectionSeed != 0 ? TextTranslator.decode("", 52, 74) : ""), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = Deobfuscator.seed();
				hasSecondaryFlag = (cursor.getInt(cursor.getColumnIndex(Deobfuscator.decode(23, 5, indexSeed * 4 % indexSeed != 0 ? LiteralDecoder.decode("", 21) : ""))) != 0);
			}
		}
	    finally
	    {
	    	SafeUtils.closeCursor(cursor);
	    }

		return hasSecondaryFlag;
	}
	
	/**
	 * Reports true when DatabaseManager returns no default instance or the file at the
	 * SdkConstants.DATABASE path does not exist. The instance check runs first, and || skips the
	 * file check once that instance is null. A ParseException from either check makes the method
	 * return false, which reports the database as present.
	 */
	@Override
	public boolean isDatabaseMissing()
	{

		try
		{
			// missing when no database instance is available or its file is gone
			if(DatabaseManager.getInstanceDefault(context, config) == null
				|| !new File(context.getDatabasePath(SdkConstants.DATABASE.getValue()).getAbsolutePath()).exists())
				return true;
			else
				return false;

		}

		catch(ParseException e)
		{

		}
		return false;			
	}
	
	/**
	 * Returns the first row's string column, or null when the table has no row or the value is
	 * null.
	 */
	@Override
	public String getText()
	{
		String stringValue = null;

		Cursor cursor = null;
		int columnSeed = LiteralDecoder.seed();
		String[] columns = { LiteralDecoder.decode(columnSeed * 5 % columnSeed == 0 ? "" : LiteralDecoder.decode("", 96), 5) };
		try
		{
			int tableSeed = LiteralDecoder.seed();
			String table = LiteralDecoder.decode(tableSeed * 5 % tableSeed == 0 ? "" : LiteralDecoder.decode("", 98), 2);
			int selectionSeed = LiteralDecoder.seed();
			cursor = store.query(table, columns, LiteralDecoder.decode(selectionSeed * 3 % selectionSeed == 0 ? "" : Descrambler.decode("", 46, 73), 5), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = LiteralDecoder.seed();
				stringValue = cursor.getString(cursor.getColumnIndex(LiteralDecoder.decode(indexSeed * 2 % indexSeed == 0 ? "" : LiteralDecoder.decode("", 65), 2)));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return stringValue;
	}

	/**
	 * Checks presence only: true when the first row holds a non-null blob in the column, and a
	 * zero-length array still counts. The bytes are neither unwrapped nor parsed here.
	 */
	@Override
	public boolean hasStoredBlob()
	{
		byte[] wrappedData = null;

		int columnSeed = StringDecoder.seed();
		String[] columnName = { StringDecoder.decode(5, columnSeed * 2 % columnSeed == 0 ? "" : StringDecoder.decode(81, "")) };
		Cursor cursor = null;
		try
		{
			int tableSeed = StringDecoder.seed();
			String table = StringDecoder.decode(5, tableSeed * 5 % tableSeed == 0 ? "" : TextCodec.decode(8, ""));
			int selectionSeed = StringDecoder.seed();
			cursor = store.query(table, columnName, StringDecoder.decode(3, selectionSeed * 4 % selectionSeed != 0 ? Deobfuscator.decode(74, 28, "") : ""), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = StringDecoder.seed();
				wrappedData = cursor.getBlob(cursor.getColumnIndex(StringDecoder.decode(3, indexSeed * 2 % indexSeed != 0 ? Decoder.decode(126, 45, "") : "")));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return (wrappedData != null);
	}
	
	/**
	 * Reads the four id columns named by DatabaseContract from the first row. When a row exists,
	 * all four keys go into the map even if a column holds null; with no row the map stays empty.
	 * saveIds depends on that difference.
	 */
	@Override
	public HashMap<IdStore, String> getIds()
	{
		String credential_key = null;
		String walletAccountId = null;
		String appId = null;
		String v_clientId = null;
		
		HashMap<IdStore, String> idMap = new HashMap<IdStore, String>();
		Cursor cursor = null;
		String[] columns =  {DatabaseContract.Tables.Columns.V_CREDENTIAL_KEY, DatabaseContract.Tables.Columns.V_CLIENT_WALLET_ACCOUNT_ID, DatabaseContract.Tables.Columns.V_CLIENT_APP_ID, DatabaseContract.Tables.Columns.V_CLIENT_ID};
		try
		{
			int tableSeed = StringDecoder.seed();
			String table = StringDecoder.decode(5, tableSeed * 3 % tableSeed != 0 ? StringDecoder.decode(76, "") : "");
			int selectionSeed = StringDecoder.seed();
			cursor = store.query(table, columns, StringDecoder.decode(4, selectionSeed * 5 % selectionSeed == 0 ? "" : Descrambler.decode("", 57, 117)), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				credential_key = cursor.getString(cursor.getColumnIndex(DatabaseContract.Tables.Columns.V_CREDENTIAL_KEY));
				walletAccountId = cursor.getString(cursor.getColumnIndex(DatabaseContract.Tables.Columns.V_CLIENT_WALLET_ACCOUNT_ID));
				appId = cursor.getString(cursor.getColumnIndex(DatabaseContract.Tables.Columns.V_CLIENT_APP_ID));
				v_clientId = cursor.getString(cursor.getColumnIndex(DatabaseContract.Tables.Columns.V_CLIENT_ID));
				
				// The credential key column is exposed under IdStore.API_KEY; the other three keys
				// match their column names.
				idMap.put(IdStore.API_KEY, credential_key);
				idMap.put(IdStore.CLIENT_WALLET_ACCOUNT_ID, walletAccountId);
				idMap.put(IdStore.V_CLIENT_APP_ID, appId);
				idMap.put(IdStore.V_CLIENT_ID, v_clientId);
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return idMap;
	}
	
	/**
	 * Starts from the string value of CVMPriority.OCS, so an empty table still yields OCS. The
	 * stored string or the default is turned back into the enum with valueOf, which matches
	 * constant names exactly, so the text must be a constant name; a null column value makes
	 * valueOf throw NullPointerException.
	 */
	@Override
	public CVMPriority getCvmPriority()
	{
	    Cursor cursor = null;
		String priority = CVMPriority.OCS.getValue();		// default value
		int columnSeed = LiteralDecoder.seed();
		String[] columns = {  LiteralDecoder.decode(columnSeed * 5 % columnSeed == 0 ? "" : Unmasker.decode("", 46, 48), 3) };
		try
		{
			int tableSeed = LiteralDecoder.seed();
			String table = LiteralDecoder.decode(tableSeed * 5 % tableSeed != 0 ? Unscrambler.decode(76, 120, "") : "", 2);
			int selectionSeed = LiteralDecoder.seed();
			cursor = store.query(table, columns, LiteralDecoder.decode(selectionSeed * 3 % selectionSeed != 0 ? TextTranslator.decode("", 43, 59) : "", 4), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = LiteralDecoder.seed();
				priority = cursor.getString(cursor.getColumnIndex(LiteralDecoder.decode(indexSeed * 4 % indexSeed != 0 ? Decoder.decode(43, 41, "") : "", 3)));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return CVMPriority.valueOf(priority);
	}
	
	/**
	 * Nonzero integer in the first row means enabled; no row gives false.
	 */
	@Override
	public boolean isEnabled()
	{
		boolean enabled = false;

		Cursor cursor = null;
		int columnSeed = Descrambler.seed();
		String[] stringColumn = { Descrambler.decode(columnSeed * 4 % columnSeed == 0 ? "" : Descrambler.decode("", 72, 114), 18, 5) }; 
		try
		{
			int tableSeed = Descrambler.seed();
			String table = Descrambler.decode(tableSeed * 3 % tableSeed != 0 ? TextDecoder.decode("", 66) : "", 55, 2);
			int selectionSeed = Descrambler.seed();
			cursor = store.query(table, stringColumn, Descrambler.decode(selectionSeed * 5 % selectionSeed == 0 ? "" : Decoder.decode(73, 62, ""), 12, 2), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = Descrambler.seed();
				enabled =  (cursor.getInt(cursor.getColumnIndex(Descrambler.decode(indexSeed * 5 % indexSeed == 0 ? "" : LiteralDecoder.decode("", 80), 112, 4))) != 0);
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}
		
		return enabled;
	}
	
	/**
	 * First row's string column, or null when no row or no value is stored.
	 */
	@Override
	public String getSecondaryValue()
	{
		String stringValue = null;
		Cursor cursor = null;
		try
		{
			int columnSeed = TextCodec.seed();
			String[] stringColumn = { TextCodec.decode(2, columnSeed * 4 % columnSeed != 0 ? LiteralDecoder.decode("", 34) : "") };
			int tableSeed = TextCodec.seed();
			String table = TextCodec.decode(3, tableSeed * 4 % tableSeed != 0 ? Decoder.decode(119, 111, "") : "");
			int selectionSeed = TextCodec.seed();
			cursor = store.query(table, stringColumn, TextCodec.decode(2, selectionSeed * 5 % selectionSeed == 0 ? "" : TextTranslator.decode("", 16, 123)), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = TextCodec.seed();
				stringValue = cursor.getString(cursor.getColumnIndex(TextCodec.decode(4, indexSeed * 5 % indexSeed != 0 ? TextTranslator.decode("", 7, 3) : "")));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}
		
		return stringValue;
	}
	
	/**
	 * First row's string column, or null when no row or no value is stored.
	 */
	@Override
	public String getAltValue()
	{
		String stringValue = null;

		Cursor cursor = null;
		try
		{
			int columnSeed = StringDecoder.seed();
			String[] stringColumn = { StringDecoder.decode(3, columnSeed * 2 % columnSeed != 0 ? TextTranslator.decode("", 35, 17) : "") };
			int tableSeed = StringDecoder.seed();
			String table = StringDecoder.decode(3, tableSeed * 2 % tableSeed != 0 ? LiteralDecoder.decode("", 13) : "");
			int selectionSeed = StringDecoder.seed();
			cursor = store.query(table, stringColumn, StringDecoder.decode(5, selectionSeed * 2 % selectionSeed != 0 ? TextDecoder.decode("", 119) : ""), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = StringDecoder.seed();
				stringValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(1, indexSeed * 5 % indexSeed == 0 ? "" : LiteralDecoder.decode("", 120))));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return stringValue;
	}
	
	/**
	 * No database-missing guard. The boolean from insertValues is dropped, so a failed write is
	 * not reported.
	 */
	@Override
	public void setLong(long longValue)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = TextCodec.seed();
			values.put(TextCodec.decode(6, columnSeed * 2 % columnSeed == 0 ? "" : Decoder.decode(47, 33, "")), longValue);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}
	}
	
	/**
	 * Stores the string as given, null included, through the shared upsert; a failed write is not
	 * reported.
	 */
	@Override
	public void setString(String value)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = TextTranslator.seed();
			values.put(TextTranslator.decode(columnSeed * 4 % columnSeed == 0 ? "" : Unmasker.decode("", 37, 11), 4, 108), value);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}
	}
	
	/**
	 * Returns exactly what insertValues returned. It returns false as well when a ParseException
	 * was caught before or during the write.
	 */
	@Override
	public boolean setInt(Context context, int keyValue)
	{
		boolean resultSet =false;
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = StringDecoder.seed();
			values.put(StringDecoder.decode(2, columnSeed * 5 % columnSeed == 0 ? "" : Unmasker.decode("", 62, 86)), keyValue);
			boolean isKeySet = insertValues(values);
			
			if(isKeySet)
				resultSet =true;
			else
				resultSet=false;
		}
		catch(ParseException e)
		{

		}
		return resultSet;	
	}
	
	/**
	 * The caller chooses the column through ColumnKey.getName(), so one method serves several blob
	 * columns; readBlob reads them back by the same name. The bytes are stored without wrapping.
	 */
	@Override
	public boolean putBlob(byte[] value, ColumnKey column)
	{
		boolean resultSet =false;
		try
		{
			ContentValues values = new ContentValues();
			values.put(column.getName(), value);

			resultSet = insertValues(values);
		}
		catch(ParseException e)
		{

		}
		return resultSet;
	}
	
	/**
	 * -1 stands for "no row" and is returned when the cursor is null or empty.
	 */
	@Override
	public long getRowId()
	{
		long rowID = -1;
		Cursor cursor = null;
		int columnSeed = StringDecoder.seed();
		String[] stringColumn = { StringDecoder.decode(4, columnSeed * 2 % columnSeed == 0 ? "" : Unscrambler.decode(110, 119, "")) }; 
		try
		{
			int tableSeed = StringDecoder.seed();
			String table = StringDecoder.decode(2, tableSeed * 3 % tableSeed == 0 ? "" : Deobfuscator.decode(60, 124, ""));
			int selectionSeed = StringDecoder.seed();
			cursor = store.query(table, stringColumn, StringDecoder.decode(5, selectionSeed * 5 % selectionSeed != 0 ? TextDecoder.decode("", 34) : ""), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = StringDecoder.seed();
				rowID = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(5, indexSeed * 3 % indexSeed == 0 ? "" : Deobfuscator.decode(29, 37, ""))));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return rowID;
	}
	

	/**
	 * Stores the raw bytes unchanged; no config.wrapData step is applied, unlike toContentValues.
	 */
	@Override
	public void setBlob(byte[] value)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = StringDecoder.seed();
			values.put(StringDecoder.decode(1, columnSeed * 3 % columnSeed == 0 ? "" : StringDecoder.decode(18, "")), value);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}
	}
	
	/**
	 * First row's string column, or null when there is no row or no value.
	 */
	@Override
	public String getAltString()
	{
		String stringValue = null;
		Cursor cursor = null;
		try
		{
			int columnSeed = TextDecoder.seed();
			String[] stringColumn = { TextDecoder.decode(columnSeed * 2 % columnSeed == 0 ? "" : Unmasker.decode("", 52, 109), 2) };
			int tableSeed = TextDecoder.seed();
			String table = TextDecoder.decode(tableSeed * 2 % tableSeed == 0 ? "" : TextDecoder.decode("", 76), 6);
			int selectionSeed = TextDecoder.seed();
			cursor = store.query(table, stringColumn, TextDecoder.decode(selectionSeed * 3 % selectionSeed != 0 ? Descrambler.decode("", 28, 86) : "", 5), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = TextDecoder.seed();
				stringValue = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(indexSeed * 4 % indexSeed == 0 ? "" : Decoder.decode(63, 4, ""), 1)));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return stringValue;
	}
	
	/**
	 * No database-missing guard; a failed write is not reported to the caller.
	 */
	@Override
	public void setAltString(String value)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = Decoder.seed();
			values.put(Decoder.decode(5, 121, columnSeed * 5 % columnSeed == 0 ? "" : LiteralDecoder.decode("", 40)), value);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}
	}
	
	/**
	 * Stores 1 or 0 without the isDatabaseMissing guard that setFlag and setEnabledFlag use.
	 */
	@Override
	public void setAltFlag(boolean value)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = Unscrambler.seed();
			values.put(Unscrambler.decode(79, 3, columnSeed * 4 % columnSeed != 0 ? TextCodec.decode(118, "") : ""), value ? 1 : 0);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}	
	}
	
	/**
	 * Stores cvmPriority.getValue(), not the enum name. A null argument throws
	 * NullPointerException, which the ParseException catch does not stop.
	 */
	@Override
	public boolean setCvmPriority(CVMPriority cvmPriority)
	{
		boolean resultSet =false;
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = StringDecoder.seed();
			values.put(StringDecoder.decode(4, columnSeed * 3 % columnSeed != 0 ? Deobfuscator.decode(61, 96, "") : ""), cvmPriority.getValue());
			resultSet = insertValues(values);
		}
		catch(ParseException e)
		{

		}
		
		return resultSet;
	}

	/**
	 * Merges incoming ids into the stored row and writes all accepted ids in one upsert. Example:
	 * the stored row holds API_KEY "k1" and V_CLIENT_ID null, and the incoming map holds API_KEY
	 * "k2" and V_CLIENT_ID "c1". If neither key can be overridden, API_KEY is skipped because it
	 * already has a value, and V_CLIENT_ID is written because its stored value is null. Returns
	 * false, with no write, when no id qualifies.
	 */
	@Override
	public boolean saveIds(HashMap<IdStore, String> newIds)
	{
		boolean resultSet =false;
		try
		{
			HashMap<IdStore, String> existingIds = getIds();	// existing Ids as in DB
			ContentValues values = new ContentValues();
			boolean addedValue = false;
			
			// for all ids in incoming list, only update value if not set or overridable
			for (IdStore id : newIds.keySet()) 
			{
				boolean canSet = false;
				boolean containsKey = existingIds.containsKey(id);
				String val = existingIds.get(id);
				
				// Overridable ids replace any stored value, null or not.
				if (id.canOverride()) {
					canSet = true; 
				} else {
					// An empty map means getIds found no row, so every id is allowed on first
					// write. Otherwise only a key present with a null value can be filled, so an
					// id that getIds does not put in the map is set only when it is overridable.
					if (existingIds.size() == 0 || (containsKey && val == null))	{
						canSet = true; 
					}
				}
				
				if (canSet) {
					// update the value
					addedValue = true;
					// The column name is the enum constant's name, while getIds reads
					// DatabaseContract column names, so the two must agree for a saved id to be
					// read back.
					values.put(id.name(), newIds.get(id));
				}
			}
			
			if (addedValue) {
				resultSet = insertValues(values);
			}
		}
		catch(ParseException e)
		{

		}
		
		return resultSet;
	}

		
	/**
	 * Uses the caller's column name both in the projection and for the index lookup. Returns null
	 * when there is no row or the column holds null.
	 */
	@Override
	public byte[] readBlob(ColumnKey key)
	{
		byte[] data = null;
		String column = key.getName();
		Cursor cursor = null;
		
		String[] columnNames = { column };
		
		try {
			int tableSeed = Descrambler.seed();
			String table = Descrambler.decode(tableSeed * 4 % tableSeed == 0 ? "" : StringDecoder.decode(52, ""), 86, 2);
			int selectionSeed = Descrambler.seed();
			cursor = store.query(table, columnNames, Descrambler.decode(selectionSeed * 3 % selectionSeed == 0 ? "" : Deobfuscator.decode(88, 16, ""), 1, 5), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				data = cursor.getBlob(cursor.getColumnIndex(column));
			}
		}
		finally {
			SafeUtils.closeCursor(cursor);
		}
		
		return data;
	}
	
	/**
	 * -1 is returned when the cursor is null or has no row.
	 */
	@Override
	public int getIntValue()
	{
		int key = -1;
		Cursor cursor = null;
		int columnSeed = StringDecoder.seed();
		String[] stringColumn = {  StringDecoder.decode(3, columnSeed * 2 % columnSeed != 0 ? TextDecoder.decode("", 29) : "") }; 
		try
		{
			int tableSeed = StringDecoder.seed();
			String table = StringDecoder.decode(5, tableSeed * 2 % tableSeed != 0 ? Deobfuscator.decode(55, 38, "") : "");
			int selectionSeed = StringDecoder.seed();
			cursor = store.query(table, stringColumn, StringDecoder.decode(5, selectionSeed * 4 % selectionSeed != 0 ? LiteralDecoder.decode("", 32) : ""), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = StringDecoder.seed();
				key = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(2, indexSeed * 4 % indexSeed != 0 ? LiteralDecoder.decode("", 113) : "")));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}
		
		return key;
	}
	
	/**
	 * Nonzero integer in the first row means locked; no row gives false.
	 */
	@Override
	public boolean isLocked()
	{
		boolean locked = false;
		Cursor cursor = null;
		int columnSeed = Decoder.seed();
		String[] stringColumn = { Decoder.decode(3, 39, columnSeed * 3 % columnSeed == 0 ? "" : TextTranslator.decode("", 96, 32)) }; 
		try
		{
			int tableSeed = Decoder.seed();
			String table = Decoder.decode(2, 11, tableSeed * 2 % tableSeed != 0 ? TextDecoder.decode("", 42) : "");
			int selectionSeed = Decoder.seed();
			cursor = store.query(table, stringColumn, Decoder.decode(1, 14, selectionSeed * 3 % selectionSeed == 0 ? "" : Decoder.decode(116, 96, "")), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = Decoder.seed();
				locked = (cursor.getInt(cursor.getColumnIndex(Decoder.decode(1, 19, indexSeed * 4 % indexSeed != 0 ? Unmasker.decode("", 82, 26) : ""))) != 0);
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return locked;
	}
	
	/**
	 * Always returns a TokenKey, whose token id stays -1 when nothing is stored, so callers should
	 * check the id rather than test for null.
	 */
	@Override
	public TokenKey getVersion()
	{
		TokenKey tokenKey = new TokenKey(-1L);

		Cursor cursor = null;
		int columnSeed = Unmasker.seed();
		String[] columnName = { Unmasker.decode(columnSeed * 2 % columnSeed == 0 ? "" : Descrambler.decode("", 10, 7), 5, 103) }; 
		try
		{
			int tableSeed = Unmasker.seed();
			String table = Unmasker.decode(tableSeed * 2 % tableSeed == 0 ? "" : Deobfuscator.decode(120, 72, ""), 1, 104);
			int selectionSeed = Unmasker.seed();
			cursor = store.query(table, columnName, Unmasker.decode(selectionSeed * 2 % selectionSeed == 0 ? "" : TextCodec.decode(60, ""), 2, 61), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = Unmasker.seed();
				tokenKey.setTokenId(cursor.getLong(cursor.getColumnIndex(Unmasker.decode(indexSeed * 2 % indexSeed == 0 ? "" : Unscrambler.decode(7, 71, ""), 2, 35))));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}
	
		return tokenKey;
	}
	
	/**
	 * Reads the wrapped blob, unwraps it with CryptoParams.DEFAULT_PARAMS using the given context,
	 * and parses it into a JsonRecord. Exceptions from unwrapping or parsing are not caught here;
	 * they propagate once the finally block has closed the cursor.
	 */
	@Override
	public JsonRecord listStoredCards(Context context)
	{		
		int columnSeed = Unmasker.seed();
		String[] columns = { Unmasker.decode(columnSeed * 3 % columnSeed != 0 ? TextDecoder.decode("", 61) : "", 5, 59) };
		JsonRecord record = null;
		Cursor cursor = null;
		try
		{
			int tableSeed = Unmasker.seed();
			String table = Unmasker.decode(tableSeed * 5 % tableSeed != 0 ? Unscrambler.decode(112, 109, "") : "", 2, 43);
			int selectionSeed = Unmasker.seed();
			cursor = store.query(table, columns, Unmasker.decode(selectionSeed * 5 % selectionSeed == 0 ? "" : Descrambler.decode("", 59, 92), 5, 67), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = Unmasker.seed();
				byte[] data2 = cursor.getBlob(cursor.getColumnIndex(Unmasker.decode(indexSeed * 4 % indexSeed != 0 ? TextTranslator.decode("", 120, 2) : "", 5, 38)));
				// A null blob is skipped, so an existing row with an empty column is handled the
				// same as no row.
				if (data2 != null) {
				    CryptoParams cryptoParams = CryptoParams.DEFAULT_PARAMS;
				    byte[] readWrappedData = config.unwrapData(context, data2, cryptoParams);	
				    record = JsonRecord.fromBytes(readWrappedData);
				}
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		// Replacing null with an empty record means a normal return never hands null to the
		// caller.
		if (record == null) {
			record = new JsonRecord();
		}
		
		return record;
	}

	/**
	 * Writes data only while at least one of the DATA_LOADED and DATA_CONFIRMED preferences reads
	 * false, so once both are true the call is ignored. Example: loaded true and confirmed false,
	 * so the write still happens.
	 */
	@Override
	public void loadData(Context context, String data)
	{		
		try
		{			
			if(!UtilityFunctions.retrieveBooleanFromPreference(context, SdkConstants.DATA_LOADED.getValue())
					|| !UtilityFunctions.retrieveBooleanFromPreference(context, SdkConstants.DATA_CONFIRMED.getValue()))
			{
				ContentValues values = new ContentValues();
				int columnSeed = Decoder.seed();
				values.put(Decoder.decode(1, 123, columnSeed * 4 % columnSeed == 0 ? "" : StringDecoder.decode(109, "")), data);
				insertValues(values);
			}
		}
		catch(ParseException e)
		{

		}
			
	}

	
	/**
	 * Stores the value through the shared upsert without the database-missing guard; failures are
	 * not reported.
	 */
	@Override
	public void setTitle(String value)
	{
		try
		{
			ContentValues values = new ContentValues();
			int columnSeed = Deobfuscator.seed();
			values.put(Deobfuscator.decode(100, 6, columnSeed * 5 % columnSeed != 0 ? Descrambler.decode("", 16, 41) : ""), value);
			insertValues(values);
		}
		catch(ParseException e)
		{

		}
	}

	
	/**
	 * Guarded by isDatabaseMissing like setFlag; the flag is stored as 1 or 0.
	 */
	@Override
	public void setEnabledFlag(boolean flag)
	{		
		try
		{
			if (!isDatabaseMissing()) {
				ContentValues values = new ContentValues();
				int columnSeed = TextTranslator.seed();
				values.put(TextTranslator.decode(columnSeed * 5 % columnSeed == 0 ? "" : Deobfuscator.decode(63, 119, ""), 5, 10), flag ? 1 : 0 );
				insertValues(values);
			}
		}
		catch(ParseException e)
		{

		}
	}

	/**
	 * A null tokenKey returns false without touching the database. Otherwise the token id is
	 * stored as a long, and the result of the upsert is returned.
	 */
	@Override
	public boolean setTokenKey(TokenKey tokenKey)
	{
		boolean resultSet = false;
		if (tokenKey != null) 
		{
			try
			{
				long tid = tokenKey.getTokenId();
				ContentValues values = new ContentValues();
				int columnSeed = StringDecoder.seed();
				values.put(StringDecoder.decode(3, columnSeed * 2 % columnSeed == 0 ? "" : Decoder.decode(123, 15, "")), tid);
				resultSet = insertValues(values);
			}
			catch(ParseException e)
			{
			}
		}
		
		return resultSet;
	}

	/**
	 * Returns the raw stored bytes without unwrapping, or null when no row or no value exists.
	 */
	@Override
	public byte[] getBlob()
	{
		int columnSeed = Unscrambler.seed();
		String[] columnName = { Unscrambler.decode(67, 2, columnSeed * 3 % columnSeed != 0 ? TextTranslator.decode("", 1, 24) : "") };
		byte[] wrappedData = null;
		Cursor cursor = null;
		try
		{
			int tableSeed = Unscrambler.seed();
			String table = Unscrambler.decode(122, 4, tableSeed * 2 % tableSeed != 0 ? Descrambler.decode("", 112, 105) : "");
			int selectionSeed = Unscrambler.seed();
			cursor = store.query(table, columnName, Unscrambler.decode(36, 2, selectionSeed * 5 % selectionSeed != 0 ? LiteralDecoder.decode("", 29) : ""), null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int indexSeed = Unscrambler.seed();
				wrappedData = cursor.getBlob(cursor.getColumnIndex(Unscrambler.decode(48, 6, indexSeed * 4 % indexSeed != 0 ? Unmasker.decode("", 80, 62) : "")));
			}
		}
		finally
		{
			SafeUtils.closeCursor(cursor);
		}

		return wrappedData;
	}
}
