package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * The MAC over a message's parts could not be made (MacCalculator): a crypto error of the SDK.
 */
public class CorruptedMacDataException extends VisaPaymentSDKException {
    public CorruptedMacDataException() {
        super(ErrorCodes.CRYPTO_ERROR);
    }
}
