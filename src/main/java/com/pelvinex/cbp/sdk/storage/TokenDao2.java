package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.database.SafeUtils;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.keys.SessionKeys;
import com.pelvinex.cbp.sdk.model.TokenDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The facade's tokens, one row each in the SDK's table (DatabaseManager): the token id, its status, its details as
 * JSON and its transaction counter (ATC) in the value column. The table holds other rows too: a token's session key
 * sets (type SESSION_KEYS, name the selector, the keys as JSON), so each query names its row type.
 */
public class TokenDao2 extends AbstractTokenStore implements TokenSession {
    static final String TOKEN = "token";
    static final String SESSION_KEYS = "session_keys";
    private static final String BY_ID = DatabaseContract.Tables.Columns.ID + " = ? AND "
            + DatabaseContract.Tables.Columns.TYPE + " = ?";

    public TokenDao2(Context context, CryptoService cryptoService) {
        super(context, cryptoService);
    }

    private Cursor byKey(TokenKey tokenKey, String column) {
        return store.query(store.sqlTableName, new String[] {column}, BY_ID,
                args(tokenKey, TOKEN), null);
    }

    private static String[] args(TokenKey tokenKey, String type) {
        return new String[] {Long.toString(tokenKey.getTokenId()), type};
    }

    private String read(TokenKey tokenKey, String column) {
        Cursor cursor = null;
        try {
            cursor = byKey(tokenKey, column);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            SafeUtils.closeCursor(cursor);
        }
    }

    public boolean containsToken(TokenKey tokenKey) {
        Cursor cursor = null;
        try {
            cursor = byKey(tokenKey, DatabaseContract.Tables.Columns.ID);
            return cursor != null && cursor.getCount() > 0;
        } finally {
            SafeUtils.closeCursor(cursor);
        }
    }

    @Override
    public String getTokenStatus(TokenKey tokenKey) {
        return read(tokenKey, DatabaseContract.Tables.Columns.STATUS);
    }

    @Override
    public TokenDetails getTokenDetails(TokenKey tokenKey) {
        String json = read(tokenKey, DatabaseContract.Tables.Columns.DATA);
        return json == null ? null : new Gson().fromJson(json, TokenDetails.class);
    }

    /** The token's stored transaction counter, 0 when none is stored. */
    public int getAtc(TokenKey tokenKey) {
        String atc = read(tokenKey, DatabaseContract.Tables.Columns.VALUE);
        return atc == null ? 0 : Integer.parseInt(atc);
    }

    public void updateAtc(Context context, TokenKey tokenKey, int atc) {
        ContentValues values = new ContentValues();
        values.put(DatabaseContract.Tables.Columns.VALUE, Integer.toString(atc));
        store.update(store.sqlTableName, values, BY_ID, args(tokenKey, TOKEN));
    }

    @Override
    public SessionKeys valueOf(TokenKey tokenKey, int selector) {
        String[] where = {Long.toString(tokenKey.getTokenId()), SESSION_KEYS, Integer.toString(selector)};
        Cursor cursor = null;
        try {
            cursor = store.query(store.sqlTableName, new String[] {DatabaseContract.Tables.Columns.DATA},
                    BY_ID + " AND " + DatabaseContract.Tables.Columns.NAME + " = ?", where, null);
            return cursor != null && cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), SessionKeys.class) : null;
        } finally {
            SafeUtils.closeCursor(cursor);
        }
    }

    /** Moves the stored counter by delta (0 only reads it) and gives its new value. */
    @Override
    public synchronized int updateCounter(Context context, TokenKey tokenKey, int delta) {
        int atc = getAtc(tokenKey) + delta;
        if (delta != 0) {
            updateAtc(context, tokenKey, atc);
        }
        return atc;
    }

    /** Drops the token's session key sets. */
    @Override
    public void removeSession(Context context, TokenKey tokenKey) {
        store.delete(store.sqlTableName, BY_ID, args(tokenKey, SESSION_KEYS));
    }

    public List<TokenDetails> getAllTokens() {
        List<TokenDetails> tokens = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = store.query(store.sqlTableName, new String[] {DatabaseContract.Tables.Columns.DATA},
                    DatabaseContract.Tables.Columns.TYPE + " = ?", new String[] {TOKEN}, null);
            Gson gson = new Gson();
            for (boolean row = cursor != null && cursor.moveToFirst(); row; row = cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    tokens.add(gson.fromJson(cursor.getString(0), TokenDetails.class));
                }
            }
            return tokens;
        } finally {
            SafeUtils.closeCursor(cursor);
        }
    }
}
