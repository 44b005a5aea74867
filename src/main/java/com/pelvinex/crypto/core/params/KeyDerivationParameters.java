package com.pelvinex.crypto.core.params;

/** The inputs of a key derivation: the shared secret and the other information bound into the keys. */
public class KeyDerivationParameters {
    public byte[] secret;
    public byte[] info;

    public KeyDerivationParameters(byte[] secret, byte[] info) {
        this.secret = secret;
        this.info = info;
    }
}
