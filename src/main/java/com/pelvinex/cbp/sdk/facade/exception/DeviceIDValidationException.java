package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * A VisaPaymentSDKException of its own kind, for callers that catch it apart.
 */
public class DeviceIDValidationException extends VisaPaymentSDKException {
    public DeviceIDValidationException(final ErrorCodes errorCode) {
        super(errorCode);
    }
}
