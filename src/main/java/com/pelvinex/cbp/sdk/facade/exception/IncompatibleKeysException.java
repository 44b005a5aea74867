package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCodes;

/**
 * The two keys of an ECDH agreement do not fit together.
 */
public class IncompatibleKeysException extends VisaPaymentSDKException {
    public IncompatibleKeysException() {
        super(ErrorCodes.INVALID_KEY_TYPE);
    }
}
