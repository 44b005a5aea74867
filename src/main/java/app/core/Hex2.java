package app.core;

/**
 * Bytes as hexadecimal text (TaggedValue.toString): HexCodec's encoding.
 */
public final class Hex2 {
    public static String toHexString(byte[] data) {
        return HexCodec.encode(data);
    }
}
