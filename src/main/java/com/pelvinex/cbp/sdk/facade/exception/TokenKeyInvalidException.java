package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * A VisaPaymentSDKException of its own kind, for callers that catch it apart.
 */
public class TokenKeyInvalidException extends VisaPaymentSDKException {
    public TokenKeyInvalidException(final ErrorCodes errorCode) {
        super(errorCode);
    }

    public TokenKeyInvalidException(final ErrorCodes errorCode, final String message) {
        super(errorCode, message);
    }
}
