package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * A VisaPaymentSDKException of its own kind, for callers that catch it apart.
 */
public class InvalidInputException extends VisaPaymentSDKException {
    public InvalidInputException(final ErrorCodes errorCode) {
        super(errorCode);
    }

    public InvalidInputException(final ErrorCodes errorCode, final String message) {
        super(errorCode, message);
    }
}
