/*
 * Adds a reason code to an SDK error code. The reason comes either straight from the caller or
 * from the attached CbpError.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;

/**
 * A failure of the SDK's cryptography or keystore, with its reason.
 */
public class CryptoException extends VisaPaymentSDKException {
    private final ReasonCode reasonCode;

    public CryptoException(final ErrorCodes errorCode, final ReasonCode reasonCode) {
        super(errorCode);
        this.reasonCode = reasonCode;
    }

    public CryptoException(final Throwable cause, final ErrorCodes errorCode, final ReasonCode reasonCode) {
        this(errorCode, reasonCode);
        // initCause is allowed here because the chained constructors end in
        // RuntimeException(String), which leaves the cause unset. A second initCause call would
        // throw IllegalStateException.
        initCause(cause);
    }

    public CryptoException(final ErrorCodes errorCode, final CbpError cbpError, final int code) {
        super(errorCode, cbpError, code);
        // A null CbpError gives a null reason instead of throwing.
        this.reasonCode = cbpError == null ? null : cbpError.getReasonCode();
    }

    public ReasonCode getReasonCode() {
        return reasonCode;
    }
}
