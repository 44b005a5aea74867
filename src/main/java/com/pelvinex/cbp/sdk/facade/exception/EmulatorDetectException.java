package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * The SDK found an emulator (ThreatResponse wipes its stores before this is thrown).
 */
public class EmulatorDetectException extends VisaPaymentSDKException {
    public EmulatorDetectException() {
        super(ErrorCodes.EMULATOR_DETECTED);
    }
}
