package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.error.CbpError;

/**
 * The server answered with a code of the invalid-version range.
 */
public class InvalidVersionException extends VisaPaymentSDKException {
    public InvalidVersionException(final ErrorCodes errorCode, final CbpError cbpError) {
        super(errorCode, cbpError, cbpError.getErrorCode());
    }
}
