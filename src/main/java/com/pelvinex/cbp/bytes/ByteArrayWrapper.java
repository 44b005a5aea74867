/*
 * Holds its own fresh copy of a byte array, or of its first length bytes, in the public bytes
 * field.
 */
package com.pelvinex.cbp.bytes;

import com.pelvinex.core.data.ByteHolder;

public final class ByteArrayWrapper implements ByteHolder {    

    public byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this(bytes, bytes.length);
    }

    public ByteArrayWrapper(byte[] bytes, int length) {
        this.bytes = new byte[length];
        // A length above the source's size makes arraycopy throw.
        System.arraycopy(bytes, 0, this.bytes, 0, length);
    }
}
