/*
 * Declares read and write operations over the SDK's stored flags, strings, blobs, wallet ids, CVM
 * priority and selected token key. The interface fixes only signatures, so the order of calls and
 * what happens on failure depend on each implementation.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.IdStore;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.model.ColumnKey;
import com.pelvinex.cbp.sdk.model.JsonRecord;

import java.util.HashMap;

/**
 * The SDK's own settings and records in its database (LocalStore keeps them): flags, the wallet's ids, the CVM
 * priority, the selected token key and the stored cards.
 */
public interface TokenStore {
    void setFlag(boolean boolValue);

    boolean hasFlag();

    String readString();

    void setSecret(String secret);

    void setSecondaryFlag(boolean boolValue);

    boolean isSecondaryFlagSet();

    boolean isDatabaseMissing();

    String getText();

    boolean hasStoredBlob();

    /**
     * The map is keyed by IdStore. IdStore.canOverride is true only for API_KEY, so only that id
     * is marked as replaceable.
     */
    HashMap<IdStore, String> getIds();

    CVMPriority getCvmPriority();

    boolean isEnabled();

    String getSecondaryValue();

    String getAltValue();

    void setLong(long longValue);

    void setString(String value);

    boolean setInt(Context context, int keyValue);

    /**
     * The target column is given by the ColumnKey's name, such as one of the DatabaseContract
     * column names.
     */
    boolean putBlob(byte[] value, ColumnKey column);

    long getRowId();

    void setBlob(byte[] value);

    String getAltString();

    void setAltString(String value);

    void setAltFlag(boolean value);

    boolean setCvmPriority(CVMPriority cvmPriority);

    boolean saveIds(HashMap<IdStore, String> newIds);

    byte[] readBlob(ColumnKey key);

    int getIntValue();

    boolean isLocked();

    TokenKey getVersion();

    JsonRecord listStoredCards(Context context);

    void loadData(Context context, String data);

    void setTitle(String value);

    void setEnabledFlag(boolean flag);

    /**
     * A TokenKey with id -1 stands for no token.
     */
    boolean setTokenKey(TokenKey tokenKey);

    byte[] getBlob();
}

