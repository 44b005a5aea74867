package com.pelvinex.cbp.mpqr.facade;

/**
 * The purchase reference of a push-funds transaction.
 */
public class PurchaseIdentifier {
    private String referenceNumber;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(final String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
