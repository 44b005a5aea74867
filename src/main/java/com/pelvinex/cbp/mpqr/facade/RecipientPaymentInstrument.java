package com.pelvinex.cbp.mpqr.facade;

/**
 * The account that a merchant QR payment is pushed to.
 */
public class RecipientPaymentInstrument {
    private String primaryAccountNumber;

    public String getPrimaryAccountNumber() {
        return primaryAccountNumber;
    }

    public void setPrimaryAccountNumber(final String primaryAccountNumber) {
        this.primaryAccountNumber = primaryAccountNumber;
    }
}
