package com.pelvinex.cbp.sdk.facade;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

/** Told the outcome of retrievePanFromContactlessCard: the card's PAN encrypted with the given key (Base64), or an error. */
public interface RetrievePanCallback {
    void onResult(String encryptedPan);

    void onError(int code, VisaPaymentSDKException error);
}
