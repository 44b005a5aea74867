package com.pelvinex.cbp.external.common;

public class IccPubKeyCert {
    @NullAndEmptyValueValidate
    public String certificate;

    @NullValueValidate
    public ExpirationDate expirationDate;

    @NullAndEmptyValueValidate
    public String exponent;

    public String remainder;

    public IccPubKeyCert() {
    }

    /**
     * @return certificate
     */
    public String getCertificate() {
        return certificate;
    }

    /**
     * @return expirationDate
     */
    public ExpirationDate getExpirationDate() {
        return expirationDate;
    }

    /**
     * @return exponent
     */
    public String getExponent() {
        return exponent;
    }

    /**
     * @return remainder
     */
    public String getRemainder() {
        return remainder;
    }

    /**
     * @param certificate the certificate to set
     */
    public void setCertificate(String certificate) {
        try {
            this.certificate = certificate;
        } catch (IccPubKeyCert$ParseException e) {
        }
    }

    /**
     * @param expirationDate the expirationDate to set
     */
    public void setExpirationDate(ExpirationDate expirationDate) {
        try {
            this.expirationDate = expirationDate;
        } catch (IccPubKeyCert$ParseException e) {
        }
    }

    /**
     * @param exponent the exponent to set
     */
    public void setExponent(String exponent) {
        try {
            this.exponent = exponent;
        } catch (IccPubKeyCert$ParseException e) {
        }
    }

    /**
     * @param remainder the remainder to set
     */
    public void setRemainder(String remainder) {
        try {
            this.remainder = remainder;
        } catch (IccPubKeyCert$ParseException e) {
        }
    }
}
