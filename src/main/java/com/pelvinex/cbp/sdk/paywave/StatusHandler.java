package com.pelvinex.cbp.sdk.paywave;

import android.content.Context;
import android.os.Bundle;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

/**
 * The contactless APDU handler of a payment (ErrorStatus): answers each command APDU and keeps the
 * selected token and its transaction state.
 */
public interface StatusHandler {
    byte[] BuildConfig(Context context, byte[] apduBytes, Bundle credentials, boolean simulate,
                       CvmMode cvmMode, boolean failure);

    /** Loads the token's payWave data for the next tap, its counter starting at oldCount. */
    boolean ReplenishAckRequest(TokenKey tokenKey, PaywaveData statusData, int oldCount, boolean appActivity);

    void setCvmPriority(CVMPriority cvmPriority);

    void setCurrentKey(TokenKey tokenKey);

    boolean recordTransaction(Context context, TokenKey tokenKey);

    TokenKey getTokenKey();

    void updateTransactionState(Context context, TokenKey key, String tokenRef, boolean offline);

    int getAtc(Context context);

    void setTokenKey(TokenKey key);
}
