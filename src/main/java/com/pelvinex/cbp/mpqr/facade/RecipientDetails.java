/*
 * Mutable holder of the receiving merchant's country code, name, city and postal code. It also
 * holds a RecipientPaymentInstrument that is created with the object and never replaced, so its
 * account number is set through getRecipientPaymentInstrument(). The string fields start null.
 */
package com.pelvinex.cbp.mpqr.facade;

/**
 * The merchant that receives a merchant QR payment.
 */
public class RecipientDetails {
    private final RecipientPaymentInstrument recipientPaymentInstrument = new RecipientPaymentInstrument();
    private String recipientCountryCode;
    private String recipientName;
    private String recipientCity;
    private String recipientPostalCode;

    public RecipientPaymentInstrument getRecipientPaymentInstrument() {
        return recipientPaymentInstrument;
    }

    /**
     * Three setters here begin with a lowercase "setrecipient" while setRecipientName does not, so
     * call each by its exact name.
     */
    public void setrecipientCountryCode(final String recipientCountryCode) {
        this.recipientCountryCode = recipientCountryCode;
    }

    public String getRecipientCountryCode() {
        return recipientCountryCode;
    }

    public void setRecipientName(final String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setrecipientCity(final String recipientCity) {
        this.recipientCity = recipientCity;
    }

    public String getRecipientCity() {
        return recipientCity;
    }

    public void setrecipientPostalCode(final String recipientPostalCode) {
        this.recipientPostalCode = recipientPostalCode;
    }

    public String getRecipientPostalCode() {
        return recipientPostalCode;
    }
}
