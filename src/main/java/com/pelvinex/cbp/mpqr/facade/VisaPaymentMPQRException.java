package com.pelvinex.cbp.mpqr.facade;

/**
 * A merchant QR code that could not be decoded.
 */
public class VisaPaymentMPQRException extends RuntimeException {
    private final MpqrErrorType errorType;

    public VisaPaymentMPQRException(final MpqrErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    public MpqrErrorType getErrorType() {
        return errorType;
    }
}
