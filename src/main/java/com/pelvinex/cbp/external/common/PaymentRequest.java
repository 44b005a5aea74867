package com.pelvinex.cbp.external.common;

/** The payment part of a payment data request: its transaction type. */
public class PaymentRequest {
    private String transactionType;

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
