package app.archive;

import app.keystore.BinaryCodec;

/**
 * Hex text of bytes and back, under the name that the update, licence and crypto callers use: the work is
 * {@link BinaryCodec}'s.
 */
public final class HexCodec {

    private HexCodec() {
    }

    public static String toHex(byte[] bytes) {
        return BinaryCodec.toHex(bytes);
    }

    /** The name under which the download session reads the hex form. */
    public static String encode(byte[] bytes) {
        return toHex(bytes);
    }

    public static byte[] fromHex(String hex) {
        return BinaryCodec.fromHex(hex);
    }
}
