/*
 * Contract that sets up signing or verifying with a key and decodes signature bytes into
 * BigInteger parts.
 */
package app.core;

import java.math.BigInteger;

public interface SignatureScheme {
    void initialize(boolean forSigning, SigningKey key);
    BigInteger[] decodeSignature(byte[] value);
}
