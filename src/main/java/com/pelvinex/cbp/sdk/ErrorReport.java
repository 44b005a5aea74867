package com.pelvinex.cbp.sdk;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

/**
 * Reports a failed integrity check to ThreatResponse, with its error code.
 */
public class ErrorReport extends VisaPaymentSDKException {
    public ErrorReport(final ErrorCodes errorCode) {
        super(errorCode);
    }
}
