/*
 * Copies rows from a queried source into a table inside one SQLite transaction, encrypting one
 * text field on the way. migrate first runs three schema statements and then a shared statement,
 * and reads every source row into fresh ContentValues. A non-empty text column is wrapped in a
 * JSON object, passed through the cipher and stored under its own key, and each row is then
 * inserted. A final statement follows, and the work is committed. Every SQL string, table and
 * column name comes from StringTableGA.decode by index. migrateQuietly is the entry point that
 * ignores DecodeFailureException.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.salesforce.marketingcloud.g_2;
import com.salesforce.marketingcloud.util.c;

import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;

import app.strings.StringHelper;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

import tables.StringTableGA;

import org.json.JSONObject;

/**
 * Range lint is suppressed because getColumnIndex results go straight into the getters, so a
 * missing column hands -1 to them.
 */
@SuppressLint("Range") public class DatabaseUpgrade
{
	/**
	 * Log tag for every g_2.b call in this class; it stays null if decoding it throws
	 * DecodeFailureException.
	 */
	public static final String TAG;

	static
	{
		// Decoding into a local lets the static final field be assigned exactly once, even when
		// the decode fails.
		String tag = null;
		try
		{
			// A zero from value() would make the modulo throw ArithmeticException, which is not
			// caught here and would fail class initialization.
			int length = StringTableJ.value();
			tag = g_2.a(StringTableJ.decode(length * 4 % length != 0 ? StringDecoderE.decode(33, "") : "", 4, 108));
		}
		catch (DecodeFailureException ignored)
		{
		}
		TAG = tag;
	}

	/**
	 * Expects a writable database. SQL failures are logged rather than thrown, and other runtime
	 * exceptions from the transaction body propagate after endTransaction rolls back.
	 */
	public static void migrate(SQLiteDatabase db, c cipher)
	{

		String sharedStatement;
	{
		int length = StringTableGA.value();
		// This is decoded before the try, so a DecodeFailureException here leaves migrate before
		// any transaction begins, and the SQLException handler can reuse the string.
		sharedStatement = StringTableGA.decode(3, length * 2 % length != 0 ? StringDecoderB.decode("", 55, 51) : "");
	}
		try
		{
			db.beginTransaction();
			String firstStatement;
			{
				int length = StringTableGA.value();
				firstStatement = StringTableGA.decode(1, length * 5 % length == 0 ? "" : StringTableJ.decode("", 5, 17));
			}
			// The order is fixed: three statements, then the shared one, all before the copy
			// query. Any SQLException skips straight to the handler, and the copy never runs.
			db.execSQL(firstStatement);
			String secondStatement;
			{
				int length = StringTableGA.value();
				secondStatement = StringTableGA.decode(5, length * 3 % length != 0 ? StringDecoderE
						.decode(45, "") : "");
			}
			db.execSQL(secondStatement);
			String thirdStatement;
			{
				int length = StringTableGA.value();
				thirdStatement = StringTableGA.decode(2, length * 2 % length != 0 ? StringDecoder.decode("",
						67, 51) : "");
			}
			db.execSQL(thirdStatement);
			db.execSQL(sharedStatement);

			String query;
			{
				int length = StringTableGA.value();
				query = StringTableGA.decode(6, length * 3 % length != 0 ? StringTableA
						.decode(85, 15, "") : "");
			}
			Cursor cursor = db.rawQuery(query, null);
			if (cursor != null)
			{
				// Read each queried row into new values and insert them; a failing row is logged and skipped
				if (cursor.moveToFirst())
				{
					do
					{
						// A new ContentValues for each row keeps a failed row's partial values out
						// of the next insert.
						ContentValues values = new ContentValues();
						// This catches every Exception, including JSONException and cipher errors,
						// so one bad row is logged and skipped while the loop continues.
						try
						{
							String firstColumn;
							{
								int length = StringTableGA.value();
								firstColumn = StringTableGA.decode(2, length * 5 % length != 0 ? StringTableJ
										.decode("", 72, 29) : "");
							}
							{
								int length = StringTableGA.value();
								values.put(firstColumn, cursor.getInt(cursor.getColumnIndex(StringTableGA
										.decode(4, length * 4 % length == 0 ? "" : StringTableG
												.decode(119, 44, "")))));
							}
							String secondColumn;
							{
								int length = StringTableGA.value();
								secondColumn = StringTableGA.decode(5, length * 3 % length != 0 ? StringDecoderB
										.decode("", 113, 86) : "");
							}
							{
								int length = StringTableGA.value();
								values.put(secondColumn, cursor.getString(cursor.getColumnIndex(StringTableGA.decode(2, length * 3 % length == 0 ? "" : StringTableGA.decode(66, "")))));
							}
							{
								int keyLength = StringTableGA.value();
								String key = StringTableGA.decode(5, keyLength * 4 % keyLength != 0 ? StringTableGA
										.decode(22, "") : "");
								int columnLength = StringTableGA.value();
								values.put(key,
										cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(2, columnLength * 3 % columnLength == 0 ? "" : StringTableA
												.decode(41, 46, "")))));
							}
							{
								int keyLength = StringTableGA.value();
								String key = StringTableGA.decode(3, keyLength * 2 % keyLength != 0 ? StringDecoder
										.decode("", 29, 67) : "");
								int columnLength = StringTableGA.value();
								values.put(key,
										cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(4, columnLength * 2 % columnLength == 0 ? "" : StringHelper
												.decode("", 85)))));
							}
							{
								int keyLength = StringTableGA.value();
								String key = StringTableGA.decode(2, keyLength * 3 % keyLength != 0 ? StringTableJ
										.decode("", 109, 101) : "");
								int columnLength = StringTableGA.value();
								values.put(key,
										cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(3, columnLength * 5 % columnLength != 0 ? StringDecoder
												.decode("", 50, 99) : ""))));
							}
							{
								int keyLength = StringTableGA.value();
								String key = StringTableGA.decode(3, keyLength * 5 % keyLength == 0 ? "" : StringHelper
										.decode("", 91));
								int columnLength = StringTableGA.value();
								values.put(key,
										cursor.getInt(cursor.getColumnIndex(StringTableGA.decode(3, columnLength * 2 % columnLength != 0 ? StringTableA
												.decode(64, 6, "") : ""))));
							}
							{
								int keyLength = StringTableGA.value();
								String key = StringTableGA.decode(3, keyLength * 5 % keyLength != 0 ? NumberDecoder
										.decode("", 112) : "");
								int columnLength = StringTableGA.value();
								values.put(key,
										cursor.getString(cursor.getColumnIndex(StringTableGA.decode(3, columnLength * 2 % columnLength != 0 ? StringDecoderE
												.decode(87, "") : ""))));
							}
							{
								int keyLength = StringTableGA.value();
								String key = StringTableGA.decode(4, keyLength * 5 % keyLength != 0 ? StringDecoderB
										.decode("", 50, 31) : "");
								int columnLength = StringTableGA.value();
								values.put(key,
										cursor.getString(cursor.getColumnIndex(StringTableGA.decode(2, columnLength * 3 % columnLength == 0 ? "" : StringDecoderE
												.decode(54, "")))));
							}
							String text;
							{
								int i = StringTableGA.value();
								// When this is null or empty, no encrypted column is put, and the
								// inserted row lacks that value.
								text = cursor.getString(cursor.getColumnIndex(StringTableGA.decode(1, i * 2 % i != 0 ? StringDecoderB.decode("", 41, 119) : "")));
							}

							// A non-empty value is wrapped in a JSON object and stored through the cipher
							if (!TextUtils.isEmpty(text))
							{
								JSONObject payload = new JSONObject();
								String jsonKey;
								{
									int length = StringTableGA.value();
									jsonKey = StringTableGA.decode(4, length * 4 % length == 0 ? "" : StringDecoder
											.decode("", 72, 6));
								}
								// This builds a one-entry object whose toString form is what
								// cipher.b receives; its output becomes the stored column value.
								payload.put(jsonKey, text);
								String encrypted;
								{
									int length = StringTableGA.value();
									encrypted = StringTableGA.decode(4, length * 5 % length != 0 ? StringTableM
											.decode(75, 73, "") : "");
								}
								values.put(encrypted, cipher.b(payload.toString()));
							}

							String table;
							{
								int length = StringTableGA.value();
								table = StringTableGA.decode(3, length * 5 % length == 0 ? "" : StringTableGA
										.decode(83, ""));
							}
							db.insert(table, null, values);
						}
						catch (Exception e)
						{
							int length = StringTableGA.value();
							g_2.b(TAG, e, StringTableGA.decode(2, length * 4 % length == 0 ? "" : StringTableA.decode(20, 72, "")));
						}


					} while (cursor.moveToNext());
				}
				// An empty result makes moveToFirst false, so the cursor is closed without any
				// insert.
				cursor.close();
			}

			String finalStatement;
			{
				int length = StringTableGA.value();
				finalStatement = StringTableGA.decode(3, length * 3 % length != 0 ? StringTableJ
						.decode("", 15, 120) : "");
			}
			db.execSQL(finalStatement);
			// This only marks the transaction. The commit happens in endTransaction in the finally
			// block.
			db.setTransactionSuccessful();
		}
		catch (SQLException e)
		{
			{
				int length = StringTableGA.value();
				g_2.b(TAG, e, StringTableGA.decode(5, length * 3 % length == 0 ? "" : StringTableM.decode(67, 12, "")));
			}
			// Fall back to running the shared statement again and committing
			try
			{
				// The transaction is still open, so marking success here also commits every
				// statement that succeeded before the failure.
				db.execSQL(sharedStatement);
				db.setTransactionSuccessful();
			}
			catch (SQLException ex)
			{
				// If the fallback also fails, success is never marked, and endTransaction rolls
				// back all work.
				int length = StringTableGA.value();
				g_2.b(TAG, ex, StringTableGA.decode(3, length * 3 % length == 0 ? "" : StringTableM.decode(68, 103, "")));
			}
		}
		finally
		{
			// This runs on every exit from the try, committing if success was marked and rolling
			// back otherwise.
			db.endTransaction();
		}
	}

	/**
	 * Only DecodeFailureException thrown out of migrate is swallowed here. SQLExceptions are
	 * already handled inside migrate, and any other runtime exception still reaches the caller.
	 */
	public static void migrateQuietly(SQLiteDatabase db, c cipher)
	{
		try
		{
			migrate(db, cipher);
		}
		catch (DecodeFailureException ignored)
		{

		}
	}
}
