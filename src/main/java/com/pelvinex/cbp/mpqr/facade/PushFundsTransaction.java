/*
 * Holds a secondary id, set and read freely, and a PurchaseIdentifier created with the transaction
 * and never replaced; callers fill its reference through getPurchaseIdentifier().
 */
package com.pelvinex.cbp.mpqr.facade;

/**
 * The push-funds part of a token payment request.
 */
public class PushFundsTransaction {
    private String secondaryId;
    private final PurchaseIdentifier purchaseIdentifier = new PurchaseIdentifier();

    public String getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(final String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public PurchaseIdentifier getPurchaseIdentifier() {
        return purchaseIdentifier;
    }
}
