/*
 * Builds reset failures in two ways: one path goes through a CbpError, and the other carries only
 * a message.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;

/**
 * Wiping the SDK's stores stopped half-way (ThreatResponse.clearAppData), with what failed.
 */
public class InterruptedResetException extends VisaPaymentSDKException {
    /**
     * The superclass builds a CbpError from the error code's number and name, so getCbpError is
     * not null here.
     */
    public InterruptedResetException(final ErrorCodes errorCode, final ReasonCode reasonCode) {
        super(errorCode, reasonCode);
    }

    public InterruptedResetException(final ErrorCodes errorCode, final ReasonCode reasonCode, final String message) {
        // Only the message reaches the superclass, so getCbpError returns null for this form.
        super(errorCode, message);
    }
}
