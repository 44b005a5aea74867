package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.payload.tlv.TlvPayload;

import java.util.List;

/** The transaction verification log of each token, kept to a number of entries. */
public interface TvlStore {
    List<TvlEntry> getTvlEntries(TokenKey key);

    void saveEntry(TokenKey key, TlvPayload payload, int noOfEntries);

    void pruneTokens(int noOfEntries, List<TokenData> tokens);
}
