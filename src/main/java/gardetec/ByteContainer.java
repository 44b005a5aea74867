/*
 * Holds a byte array by reference; the constructor stores the caller's array without copying it.
 */
package gardetec;

import decoders.StringDecoderA;

/**
 * Byte data
 */
public final class ByteContainer implements StringDecoderA {
    public byte[] payload;

    public StringDecoderA delegate = null;

    public ByteContainer(final byte[] holder) {
        this.payload = holder;
    }
}
