/*
 * Holds an immutable record of an SDK error: a code, a message, a reason and a correlation id,
 * with an optional server response. The shorter constructor chains to the full one.
 */
package com.pelvinex.cbp.sdk.facade.error;

/**
 * The details of an SDK error: its code, message, reason and correlation id, and the server's response when
 * there was one.
 */
public class CbpError {
    /**
     * When VisaPaymentSDKException(errorCode, reasonCode) builds this record, the code is
     * ErrorCodes.getCode(), which is the constant's position counted from 1. For example,
     * SDK_ERROR gives 1.
     */
    private final int errorCode;
    private final String errorMessage;
    private final ReasonCode reasonCode;
    private final String correlationId;
    /**
     * Has no getter here, so it is only set through the five-argument constructor.
     */
    private final Object response;

    public CbpError(final int errorCode, final String errorMessage, final ReasonCode reasonCode,
            final String correlationId) {
        // Passes a null response, for errors that carry no server reply.
        this(errorCode, errorMessage, reasonCode, correlationId, null);
    }

    public CbpError(final int errorCode, final String errorMessage, final ReasonCode reasonCode,
            final String correlationId, final Object response) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.reasonCode = reasonCode;
        this.correlationId = correlationId;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ReasonCode getReasonCode() {
        return reasonCode;
    }

    public String getCorrelationId() {
        return correlationId;
    }
}
