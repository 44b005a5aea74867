package com.pelvinex.cbp.sdk;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

/**
 * Reports a failed integrity check of the first kind to ThreatResponse, with its error code.
 */
public class AlertReport extends VisaPaymentSDKException {
    public AlertReport(final ErrorCodes errorCode) {
        super(errorCode);
    }
}
