/*
 * Static-only hex encoding of byte arrays through one shared HexEncoder; the private constructor
 * prevents instances.
 */
package com.pelvinex.cbp.external.common;

import java.io.ByteArrayOutputStream;

/**
 * Hex text of a byte array, through HexEncoder.
 */
public final class Hex {
    private static final HexEncoder ENCODER = new HexEncoder();

    private Hex() {
    }

    public static byte[] encode(final byte[] data) {
        // Two output bytes per input byte; null data throws here.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        ENCODER.encode(data, 0, data.length, out);
        return out.toByteArray();
    }
}
