/*
 * Keeps a per-token log of transaction entries in a local table, reached through the store,
 * context and config fields inherited from AbstractTokenStore. saveEntry inserts one row per
 * payload and then trims the token's rows through pruneEntries. getTvlEntries first reads an
 * encrypted blob with loadLatestValue, unwraps and parses it into a TokenState, and uses that
 * state's getApi() value with the token id to select the entries it returns. saveEntry's insert
 * and prune, and the whole of getTvlEntries, hold the TvlDatabase class lock. pruneTokens trims
 * many tokens by combining countEntries with deleteOlderEntries.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.sdk.crypto.CryptoParams;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.model.TokenState;
import com.pelvinex.cbp.sdk.database.SafeUtils;
import com.pelvinex.cbp.sdk.payload.tlv.TlvPayload;

import codec.NumberDecoder;
import codec.StringDecoder;
import codec.TextDecoder;

import decode.CharDecoder;
import decode.StringLookup;
import decode.StringResolver;
import decode.SymbolDecoder;

import app.strings.StringHelper;

import table.StringTable;

import java.util.ArrayList;
import java.util.List;

// Table and column names are kept encoded and decoded where they are used.
public class TvlDatabase extends AbstractTokenStore implements TvlStore {

    public static final String TABLE_NAME = "";
    public static final String KEY_COLUMN = "";

    /**
     * The context and CryptoService go to the superclass, which holds the context, config and
     * store fields this class uses.
     */
    public TvlDatabase(Context context, CryptoService config) {
        super(context, config);
    }

    /**
     * Selects rows by token id with a two-column projection and reads only the first row's blob.
     * The blob is unwrapped by config with CryptoParams.DEFAULT_PARAMS and parsed as JSON into a
     * TokenState bound to key. The result is that state's getApi() value, or null when the query
     * yields no row.
     */
    private String loadLatestValue(TokenKey key) {
        int seed = StringResolver.seed();
        String selection = StringResolver.decode(seed * 3 % seed != 0 ? StringTable.decode(1, "") : "", 2, 52);
        String[] selectionArgs = {Long.toString(key.getTokenId())};
        String[] projection = new String[2];
        seed = StringResolver.seed();
        projection[0] = StringResolver.decode(seed * 4 % seed != 0 ? StringLookup.decode(113, 75, "") : "", 3, 113);
        seed = StringResolver.seed();
        projection[1] = StringResolver.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 56, 11) : "", 4, 83);

        TokenState state = null;
        Cursor cursor = null;
        try {
            seed = StringResolver.seed();
            cursor = store.query(StringResolver.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 41, 16) : "", 5, 39), projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                seed = StringResolver.seed();
                String blobColumn = StringResolver.decode(seed * 3 % seed == 0 ? "" : StringHelper.decode("", 92), 5, 74);
                int idx = cursor.getColumnIndex(blobColumn);
                byte[] data = cursor.getBlob(idx);
                state = TokenState.fromJsonBytes(config.unwrapData(context, data, CryptoParams.DEFAULT_PARAMS), key);
            }
        } finally {
            // Runs even when unwrapData or JSON parsing throws, so the cursor is released on every
            // path.
            SafeUtils.closeCursor(cursor);
        }

        return state != null ? state.getApi() : null;
    }

    /**
     * Runs the delete for the token once it has more than numEntries entries.
     * @param key
     * @param numEntries
     */
    private void pruneEntries(TokenKey key, int numEntries) {
        // The row count is taken before the delete clause is built. The clause appends the numeric
        // token id directly to a decoded prefix and passes no selection args. For example, with
        // numEntries 10 the delete runs at a count of 11 but not at a count of 10.
        try {
            int count = countEntries(key);
            int seed = StringHelper.seed();
            String tokenSelection = StringHelper.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 93, 12) : "", 2) + key.getTokenId();
            if(count > numEntries) {
                seed = StringHelper.seed();
                store.delete(StringHelper.decode(seed * 5 % seed == 0 ? "" : StringHelper.decode("", 37), 5), tokenSelection, null);
            }
        } catch (TvlDatabaseParseException e) {
        }
    }

    /**
     * Counts the token's rows as the size of a one-column cursor selected by token id. It returns
     * 0 when the query gives a null cursor.
     */
    private int countEntries(TokenKey key) {
        int result = 0;
        int seed = NumberDecoder.seed();
        String[] projection = new String[]{NumberDecoder.decode(seed * 5 % seed != 0 ? CharDecoder.decode(93, 63, "") : "", 2)};
        seed = NumberDecoder.seed();
        String selection = NumberDecoder.decode(seed * 2 % seed != 0 ? NumberDecoder.decode("", 104) : "", 1);
        String[] selectionArgs = {Long.toString(key.getTokenId())};

        Cursor cursor = null;
        try {
            seed = NumberDecoder.seed();
            cursor = store.query(NumberDecoder.decode(seed * 3 % seed != 0 ? StringTable.decode(28, "") : "", 4), projection, selection, selectionArgs, null);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } finally {
            SafeUtils.closeCursor(cursor);
        }
        return result;
    }

    /**
     * Reads the token's rows in the order given by the query's last argument and picks the row
     * that marks the cut-off. That row's long column value and the token id are then written into
     * a delete clause.
     */
    private void deleteOlderEntries(TokenKey key, int numEntries) {
        int seed = StringResolver.seed();
        String[] projection = {StringResolver.decode(seed * 5 % seed != 0 ? StringResolver.decode("", 11, 92) : "", 5, 3)};
        seed = StringResolver.seed();
        String selection = StringResolver.decode(seed * 5 % seed != 0 ? StringTable.decode(108, "") : "", 3, 38);
        String[] selectionArgs = {Long.toString(key.getTokenId())};

        Cursor cursor = null;
        try {
            seed = StringResolver.seed();
            String tableName = StringResolver.decode(seed * 2 % seed == 0 ? "" : CharDecoder.decode(46, 94, ""), 4, 104);
            seed = StringResolver.seed();
            cursor = store.query(tableName, projection, selection, selectionArgs, StringResolver.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 68), 3, 104));
            // Without this check an empty or null cursor would be positioned and read.
            if (cursor != null && cursor.getCount() > 0) {
                int tvlEntries = countEntries(key);

                // The check keeps the target position non-negative. With tvlEntries 15 and
                // numEntries 10, the cursor moves to index 4, the fifth row in query order.
                if(numEntries < tvlEntries) {
                    cursor.moveToPosition(tvlEntries - numEntries - 1);

                    seed = StringResolver.seed();
                    long columnValue = cursor.getLong(cursor.getColumnIndex(StringResolver.decode(seed * 2 % seed == 0 ? "" : StringHelper.decode("", 105), 4, 47)));

                    seed = StringResolver.seed();
                    String deleteSelection = StringResolver.decode(seed * 4 % seed != 0 ? StringLookup.decode(51, 28, "") : "", 5, 68) + columnValue;
                    seed = StringResolver.seed();
                    deleteSelection += StringResolver.decode(seed * 3 % seed != 0 ? StringHelper.decode("", 123) : "", 3, 113) + key.getTokenId();

                    seed = StringResolver.seed();
					store.delete(StringResolver.decode(seed * 3 % seed != 0 ? StringLookup.decode(13, 12, "") : "", 1, 57), deleteSelection,
							null);
                }
            }
        } finally {
            SafeUtils.closeCursor(cursor);
        }
    }

    /**
     * Always returns a list and never null; the list is empty when there is no latest value or no
     * matching rows.
     */
    @Override
    public List<TvlEntry> getTvlEntries(TokenKey key) {
        List<TvlEntry> result = new ArrayList<>();
        // This is the same lock saveEntry holds for insert and prune, so a read never sees an
        // insert whose prune has not yet run.
        synchronized (TvlDatabase.class) {
            // The value returned by loadLatestValue becomes the second selection argument. A null
            // value therefore ends the call early with the empty list.
            String tokenId = loadLatestValue(key);
            if (tokenId == null) {
                return result;
            }

            int seed = NumberDecoder.seed();
            String selection = NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode(54, ""), 2);
            String[] selectionArgs = {Long.toString(key.getTokenId()), tokenId };

            Cursor cursor = null;
            try {
                seed = NumberDecoder.seed();
                // A null projection returns every column, so each column lookup by name below
                // finds its column in the cursor.
                cursor = store.query(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTable.decode(106, ""), 5), null, selection, selectionArgs, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        seed = NumberDecoder.seed();
                        long timestamp = cursor.getLong(cursor.getColumnIndex(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : CharDecoder.decode(35, 103, ""), 5)));
                        seed = NumberDecoder.seed();
                        String unpredictableNumber = cursor.getString(cursor.getColumnIndex(NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringHelper.decode("", 124), 5)));
                        seed = NumberDecoder.seed();
                        int atc = cursor.getInt(cursor.getColumnIndex(NumberDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode(60, ""), 3)));
                        seed = NumberDecoder.seed();
                        String transactionType = cursor.getString(cursor.getColumnIndex(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringHelper.decode("", 25), 6)));
                        seed = NumberDecoder.seed();
                        String cryptogram = cursor.getString(cursor.getColumnIndex(NumberDecoder.decode(seed * 3 % seed != 0 ? CharDecoder.decode(8, 7, "") : "", 1)));

                        // Each row becomes a new TvlEntry carrying five of the stored fields,
                        // added in cursor order.
                        TvlEntry dbEntry = new TvlEntry();

                        dbEntry.setTimeStamp(timestamp);
                        dbEntry.setUnpredictableNumber(unpredictableNumber);
                        dbEntry.setAtc(atc);
                        dbEntry.setTransactionType(transactionType);
                        dbEntry.setCryptogram(cryptogram);

                        result.add(dbEntry);

                        cursor.moveToNext();
                    }
                }
            } finally {
                SafeUtils.closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * The ContentValues are built outside the lock. The stored token id comes from
     * payload.getKey(), while pruning uses the key argument.
     */
    @Override
    public void saveEntry(TokenKey key, TlvPayload payload, int noOfEntries) {
        ContentValues cv = new ContentValues();

        int seed = StringTable.seed();
        cv.put(StringTable.decode(2, seed * 3 % seed != 0 ? StringLookup.decode(107, 86, "") : ""), payload.getKey().getTokenId());
        seed = StringTable.seed();
        cv.put(StringTable.decode(3, seed * 4 % seed != 0 ? TextDecoder.decode("", 93, 29) : ""), payload.getTimeStamp());
        seed = StringTable.seed();
        cv.put(StringTable.decode(5, seed * 3 % seed != 0 ? SymbolDecoder.decode("", 42, 58) : ""), payload.getUnpredictableNumber());
        seed = StringTable.seed();
        cv.put(StringTable.decode(5, seed * 2 % seed == 0 ? "" : SymbolDecoder.decode("", 94, 19)), payload.getAtc());
        seed = StringTable.seed();
        cv.put(StringTable.decode(5, seed * 3 % seed != 0 ? SymbolDecoder.decode("", 15, 63) : ""), payload.getTransactionType());
        seed = StringTable.seed();
        cv.put(StringTable.decode(2, seed * 4 % seed != 0 ? SymbolDecoder.decode("", 8, 37) : ""), payload.getText());
        seed = StringTable.seed();
        cv.put(StringTable.decode(2, seed * 4 % seed == 0 ? "" : StringResolver.decode("", 28, 66)), payload.getCryptogram());

        // The insert and prune share one lock so that the prune's count includes the new row. For
        // example, with noOfEntries 5, the sixth insert for a token triggers the delete.
        synchronized (TvlDatabase.class) {
            seed = StringTable.seed();
            store.insert(StringTable.decode(3, seed * 3 % seed == 0 ? "" : CharDecoder.decode(51, 119, "")), cv);
            // delete entries
            pruneEntries(key, noOfEntries);
        }
    }

    /**
     * A null token list does nothing. Each token is counted here, and deleteOlderEntries counts it
     * again before positioning its cursor.
     */
    @Override
    public void pruneTokens(int noOfEntries, List<TokenData> tokens) {
        if(tokens != null) {
            try {
                for (TokenData entry : tokens) {
                    int count = countEntries(entry.getTokenKey());
                    if (noOfEntries < count) {
                        deleteOlderEntries(entry.getTokenKey(), noOfEntries);
                    }
                }
            } catch (TvlDatabaseParseException e) {
            }
        }
    }
}
