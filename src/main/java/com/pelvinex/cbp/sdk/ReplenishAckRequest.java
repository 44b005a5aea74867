package com.pelvinex.cbp.sdk;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

/**
 * Reports a failed integrity check of the fourth kind to ThreatResponse, with its error code.
 */
public class ReplenishAckRequest extends VisaPaymentSDKException {
    public ReplenishAckRequest(final ErrorCodes errorCode) {
        super(errorCode);
    }
}
