/*
 * Copies the first len bytes of the source into a new array, so later edits to the source do not
 * show through.
 */
package gardetec;

import decoders.StringDecoderA;

/**
 * Byte data
 */
public final class ByteData implements StringDecoderA {
    public byte[] data;

    public ByteData(final byte[] data, final int len) {
        this.data = new byte[len];

        System.arraycopy(data, 0, this.data, 0, len);
    }
}
