/*
 * Stores and reads token payload rows through the DatabaseManager inherited from
 * AbstractTokenStore. insert turns a payload's token id, description and data into ContentValues.
 * findAll queries by token id and findByKey by token id and description; both turn rows into
 * TokenPayload objects with readToken and close the cursor in a finally block. Table and column
 * names come from helper decode calls at the point where they are used.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.database.SafeUtils;
import com.pelvinex.cbp.sdk.model.TokenPayload;

import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableG;
import codec.StringTableM;

import app.strings.StringHelper;

import text.NumberDecoder;
import text.PairDecoder;
import text.SingleDecoder;

import java.util.ArrayList;

public class TokenDao extends AbstractTokenStore implements TokenRepository {

    /**
     * Computed once in the constructor with StringHelper.decode and fixed afterwards.
     */
    public final String tableName;

    public TokenDao(Context context, CryptoService config) {
        super(context, config);
        int seed = StringHelper.seed();
        this.tableName = StringHelper.decode(seed * 2 % seed == 0 ? "" : StringTableG.decode(122, 77, ""), 6);
    }

    // Builds a token payload from the cursor's current row.
    private TokenPayload readToken(Cursor cursor) {
        // Expects the cursor to be positioned on a row. It reads four columns by name: a timestamp
        // long, the token id long wrapped in a TokenKey, a description string and a data blob. The
        // timestamp is applied with setTimestamp after the three-argument constructor.
        try {
            int seed = StringHelper.seed();
            long timestamp = cursor.getLong(cursor.getColumnIndex(StringHelper.decode(seed * 2 % seed != 0 ? StringHelper.decode("", 102) : "", 1)));
            int seed2 = StringHelper.seed();
            TokenKey key = new TokenKey(cursor.getLong(cursor.getColumnIndex(StringHelper.decode(seed2 * 3 % seed2 != 0 ? StringTableG.decode(7, 109, "") : "", 3))));
            int seed3 = StringHelper.seed();
            String description = cursor.getString(cursor.getColumnIndex(StringHelper.decode(seed3 * 2 % seed3 == 0 ? "" : StringTableA.decode(35, 2, ""), 2)));
            int seed4 = StringHelper.seed();
            TokenPayload tokenPayload = new TokenPayload(key, description, cursor.getBlob(cursor.getColumnIndex(StringHelper.decode(seed4 * 5 % seed4 == 0 ? "" : SingleDecoder.decode(104, ""), 2))));
            tokenPayload.setTimestamp(timestamp);
            return tokenPayload;
        } catch (TokenDaoParseException e) {
            // A TokenDaoParseException yields null, which findAll adds to its list as an entry.
            return null;
        }
    }

    @Override
    public long insert(TokenPayload tokenPayload) {
        // The token id is boxed with Long.valueOf and stored, together with the description and
        // data, under three column names. The method returns the value from
        // DatabaseManager.insert, or 0 when TokenDaoParseException is thrown.
        try {
            ContentValues contentValues = new ContentValues();
            int seed = StringDecoder.seed();
            contentValues.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 38, 122), 114, 1), Long.valueOf(tokenPayload.getTokenKey().getTokenId()));
            int seed2 = StringDecoder.seed();
            contentValues.put(StringDecoder.decode(seed2 * 3 % seed2 != 0 ? StringTableA.decode(31, 81, "") : "", 51, 2), tokenPayload.getDescription());
            int seed3 = StringDecoder.seed();
            contentValues.put(StringDecoder.decode(seed3 * 2 % seed3 != 0 ? PairDecoder.decode("", 58, 6) : "", 80, 3), tokenPayload.getData());
            DatabaseManager databaseManager = this.store;
            int seed4 = StringDecoder.seed();
            return databaseManager.insert(StringDecoder.decode(seed4 * 2 % seed4 == 0 ? "" : StringTableM.decode(50, 109, ""), 62, 5), contentValues);
        } catch (TokenDaoParseException e) {
            return 0;
        }
    }

    @Override
    public ArrayList<TokenPayload> findAll(TokenKey tokenKey) {
        // The selection has one argument, the token id as a decimal string, so id 42 is bound as
        // "42". The method returns null, not an empty list, when the cursor is null or has no
        // rows, so callers must check for null.
        int seed = StringTableM.seed();
        String selection = StringTableM.decode(66, 6, seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 95));
        String stringID = Long.toString(tokenKey.getTokenId());
        String[] selectionArgs = new String[]{stringID};
        Cursor cursor = null;
        ArrayList<TokenPayload> tokens = null;
        try {
            DatabaseManager databaseManager = this.store;
            int seed2 = StringTableM.seed();
            cursor = databaseManager.query(StringTableM.decode(30, 3, seed2 * 4 % seed2 != 0 ? StringHelper.decode("", 84) : ""), new String[0], selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                tokens = new ArrayList<>();
                // Visits each row from first to last and adds one readToken result per row, so the
                // list has one entry per row of the cursor.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    tokens.add(readToken(cursor));
                }
            }
            return tokens;
        } finally {
            // Runs on every exit path, including when query or readToken throws; cursor may still
            // be null at this point.
            SafeUtils.closeCursor(cursor);
        }
    }

    @Override
    public TokenPayload findByKey(TokenKey tokenKey, String description) {
        // Binds two arguments, the token id string and the description. Only the first matching
        // row is read, even when several match, and the method returns null when nothing matches.
        int seed = NumberDecoder.seed();
        String selection = NumberDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 85, 9), 4);
        String[] selectionArgs = {Long.toString(tokenKey.getTokenId()), description};
        Cursor cursor = null;
        TokenPayload tokenPayload = null;
        try {
            DatabaseManager databaseManager = this.store;
            int seed2 = NumberDecoder.seed();
            cursor = databaseManager.query(NumberDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : StringTableA.decode(59, 66, ""), 3), new String[0], selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                tokenPayload = readToken(cursor);
            }
            return tokenPayload;
        } finally {
            SafeUtils.closeCursor(cursor);
        }
    }
}
