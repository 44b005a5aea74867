package com.pelvinex.cbp.sdk.facade;

/**
 * A card's ICC key as the token server sends it in JSON (read with Gson by CardCryptoHelper): its RSA
 * private key as a hexadecimal modulus and exponent.
 */
public class IccKey {
    private IccCRTPrivateKey iccCRTPrivateKey;

    public IccCRTPrivateKey getIccCRTPrivateKey() {
        return iccCRTPrivateKey;
    }

    public static class IccCRTPrivateKey {
        private String modulus;
        private String exponent;

        public String getModulus() {
            return modulus;
        }

        public String getExponent() {
            return exponent;
        }
    }
}
