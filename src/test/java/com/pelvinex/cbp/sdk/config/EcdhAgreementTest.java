/*
 * Tests that EcdhAgreement accepts a private and public key pair of the same curve size and
 * refuses a mismatch. The check method reports a mismatch as InvalidKeyException, and deriveSecret
 * reports it as IncompatibleKeysException.
 */
package com.pelvinex.cbp.sdk.config;

import static org.junit.Assert.fail;

import com.pelvinex.cbp.sdk.facade.exception.IncompatibleKeysException;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

import org.junit.Test;

public class EcdhAgreementTest {

    /**
     * Generates a fresh EC key pair on the named curve through the standard JCA provider.
     */
    private static KeyPair pair(final String curve) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec(curve));
        return generator.generateKeyPair();
    }

    @Test
    public void acceptsKeysOfOneCurveSizeAndRefusesOthers() throws Exception {
        KeyPair local = pair("secp256r1");
        // The keys come from two separately generated P-256 pairs, and the check passes simply by
        // not throwing.
        EcdhAgreement.checkKeyCompatibility(local.getPrivate(), pair("secp256r1").getPublic());
        try {
            // A P-384 public key differs in size from the P-256 private key.
            EcdhAgreement.checkKeyCompatibility(local.getPrivate(), pair("secp384r1").getPublic());
            fail();
        } catch (InvalidKeyException expected) {
        }
        try {
            // Deriving a secret from the same mismatched pair surfaces as the SDK's own exception
            // type, not the JCA one.
            EcdhAgreement.deriveSecret(local.getPrivate(), pair("secp384r1").getPublic());
            fail();
        } catch (IncompatibleKeysException expected) {
        }
    }
}
