package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * An error of the payment SDK, with its error code.
 */
public class VisaPaymentSDKException extends RuntimeException {
    private final ErrorCodes errorCode;

    public VisaPaymentSDKException(final ErrorCodes errorCode) {
        this(errorCode, errorCode == null ? null : errorCode.name());
    }

    public VisaPaymentSDKException(final ErrorCodes errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodes getErrorCode() {
        return errorCode;
    }
}
