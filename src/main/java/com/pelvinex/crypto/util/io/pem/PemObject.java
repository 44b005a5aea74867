package com.pelvinex.crypto.util.io.pem;

/**
 * A PEM object (type and content): spongycastle's PemObject.
 */
public class PemObject extends org.spongycastle.util.io.pem.PemObject {
    public PemObject(final String type, final byte[] content) {
        super(type, content);
    }
}
