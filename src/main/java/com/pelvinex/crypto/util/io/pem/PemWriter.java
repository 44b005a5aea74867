package com.pelvinex.crypto.util.io.pem;

import java.io.Writer;

/**
 * Writes PEM objects: spongycastle's PemWriter.
 */
public class PemWriter extends org.spongycastle.util.io.pem.PemWriter {
    public PemWriter(final Writer out) {
        super(out);
    }
}
