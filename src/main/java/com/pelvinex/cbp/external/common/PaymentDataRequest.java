package com.pelvinex.cbp.external.common;

/** What constructPaymentDataRequest hands the app: the encryption metadata, its payment data id, the payment and the ATC. */
public class PaymentDataRequest {
    private String encryptionMetaData;
    private String clientPaymentDataID;
    private PaymentRequest paymentRequest;
    private String atc;

    public void setEncryptionMetaData(String encryptionMetaData) {
        this.encryptionMetaData = encryptionMetaData;
    }

    public void setClientPaymentDataID(String clientPaymentDataID) {
        this.clientPaymentDataID = clientPaymentDataID;
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }
}
