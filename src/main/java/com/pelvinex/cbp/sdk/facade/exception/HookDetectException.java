package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * The SDK found a hooking framework (ThreatResponse wipes its stores before this is thrown).
 */
public class HookDetectException extends VisaPaymentSDKException {
    public HookDetectException() {
        super(ErrorCodes.HOOK_DETECTED);
    }
}
