package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;

/**
 * An error of the payment SDK, with its error code.
 */
public class VisaPaymentSDKException extends RuntimeException {
    private final ErrorCodes errorCode;
    private CbpError cbpError;

    public VisaPaymentSDKException(final ErrorCodes errorCode) {
        this(errorCode, errorCode == null ? null : errorCode.name());
    }

    public VisaPaymentSDKException(final ErrorCodes errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** An error with the details of the server's or the SDK's error and their code. */
    public VisaPaymentSDKException(final ErrorCodes errorCode, final CbpError cbpError, final int code) {
        this(errorCode, cbpError == null ? null : cbpError.getErrorMessage());
        this.cbpError = cbpError;
    }

    /** An error with its reason and no further message. */
    public VisaPaymentSDKException(final ErrorCodes errorCode, final ReasonCode reasonCode) {
        this(errorCode, new CbpError(errorCode.getCode(), errorCode.name(), reasonCode, ""), errorCode.getCode());
    }

    public CbpError getCbpError() {
        return cbpError;
    }

    public ErrorCodes getErrorCode() {
        return errorCode;
    }
}
