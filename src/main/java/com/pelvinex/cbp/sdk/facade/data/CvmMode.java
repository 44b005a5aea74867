package com.pelvinex.cbp.sdk.facade.data;

/** How the cardholder was verified on the device before a payment. */
public enum CvmMode {
    /** No verification on the device. */
    NONE,
    /** Verified on the device (consumer device CVM): the card transaction qualifiers say so. */
    CDCVM
}
