package com.pelvinex.cbp.sdk.paywave;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.payload.tlv.TlvPayload;

/**
 * The payWave kernel's view of a token's stored session, payloads, counter, log and keys
 * (VcpcsDataSource implements it over the SDK's stores and crypto service).
 */
public interface TokenStore {
    String getSessionId(Context context, TokenKey tokenKey);

    void storePayload(TokenKey tokenKey, String sessionId, byte[] payloadBytes);

    /** A MAC over inputData with the token's session key. */
    byte[] signPayload(Context context, TokenKey tokenKey, byte[] inputData);

    /** Moves the token's counter by delta and gives its new value (delta 0 reads it). */
    int updateState(Context context, TokenKey tokenKey, int delta);

    void removeSession(Context context, TokenKey tokenKey);

    void logError(Exception exception);

    byte[] encryptSecurely(Context context, TokenKey tokenKey, byte[] inputData);

    void recordTlv(Context context, TokenKey tokenKey, TlvPayload tlvPayload);

    byte[] encryptWithKeys(Context context, TokenKey tokenKey, byte[] inputData, byte[] cleartextId,
                           byte[] sessionId, byte[] wrappingKey, String algorithm);
}
