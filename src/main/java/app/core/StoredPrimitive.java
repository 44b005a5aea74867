package app.core;

/**
 * A value given by its encoding, as it was stored: it writes those bytes unchanged.
 */
public class StoredPrimitive extends Primitive {
    public final byte[] encoding;

    public StoredPrimitive(byte[] encoding) {
        this.encoding = encoding;
    }

    @Override
    public void encode(EncodingStream out) {
        out.write(encoding);
    }

    @Override
    public int encodedLength() {
        return encoding.length;
    }
}
