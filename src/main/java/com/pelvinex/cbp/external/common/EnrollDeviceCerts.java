package com.pelvinex.cbp.external.common;

// The device's enrolment keys (encoded) and certificate ids; the root key and the ids may be absent (null).
public class EnrollDeviceCerts {
    private byte[] confidentialityKey;
    private byte[] integrityKey;
    private byte[] deviceRootKey;
    private String visaConfidentialityCertId;
    private String visaIntegrityCertId;
    private String deviceId;

    public byte[] getConfidentialityKey() {
        return confidentialityKey;
    }

    public byte[] getIntegrityKey() {
        return integrityKey;
    }

    public byte[] getDeviceRootKey() {
        return deviceRootKey;
    }

    public String getVisaConfidentialityCertId() {
        return visaConfidentialityCertId;
    }

    public String getVisaIntegrityCertId() {
        return visaIntegrityCertId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
