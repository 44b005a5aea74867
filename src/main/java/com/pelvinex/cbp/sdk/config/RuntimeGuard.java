package com.pelvinex.cbp.sdk.config;

import synoVex.EcPublicKey;

/**
 * What the integrity runtime holds for the attested path of the payWave data source: the device's
 * attestation key and the session key that goes with it; both stay null until it sets them.
 */
public class RuntimeGuard {
    public static EcPublicKey attestation;
    public static byte[] sessionKey;

    public static EcPublicKey getAttestation() {
        return attestation;
    }

    public static byte[] getSessionKey() {
        return sessionKey;
    }
}
