package com.pelvinex.cbp.sdk;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

/**
 * Reports a failed integrity check of the third kind to ThreatResponse, with its error code.
 */
public class WarningReport extends VisaPaymentSDKException {
    public WarningReport(final ErrorCodes errorCode) {
        super(errorCode);
    }
}
