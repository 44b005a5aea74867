package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * An SDK error that the SDK cannot recover from, such as stored data that no longer parses.
 */
public class SDKUnrecoverableException extends VisaPaymentSDKException {
    public SDKUnrecoverableException(final String message) {
        super(ErrorCodes.SDK_ERROR, message);
    }
}
