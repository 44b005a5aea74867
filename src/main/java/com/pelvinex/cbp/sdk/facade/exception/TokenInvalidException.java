package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * A VisaPaymentSDKException of its own kind, for callers that catch it apart.
 */
public class TokenInvalidException extends VisaPaymentSDKException {
    public TokenInvalidException(final ErrorCodes errorCode) {
        super(errorCode);
    }

    public TokenInvalidException(final ErrorCodes errorCode, final String message) {
        super(errorCode, message);
    }
}
