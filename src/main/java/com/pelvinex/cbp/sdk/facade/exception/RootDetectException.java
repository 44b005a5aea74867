package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * The SDK found a rooted device (ThreatResponse wipes its stores before this is thrown).
 */
public class RootDetectException extends VisaPaymentSDKException {
    public RootDetectException() {
        super(ErrorCodes.ROOT_DETECTED);
    }

    public RootDetectException(final ErrorCodes errorCode) {
        super(errorCode);
    }
}
