package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * The SDK found an attached debugger (ThreatResponse wipes its stores before this is thrown).
 */
public class DebugDetectException extends VisaPaymentSDKException {
    public DebugDetectException() {
        super(ErrorCodes.DEBUGGER_DETECTED);
    }
}
