package app.core;

import app.keystore.BinaryCodec;

/**
 * Hex text of bytes and back ({@link BinaryCodec}'s work), and the folding of one half of a digest onto the other.
 */
public final class HexCodec {

    private HexCodec() {
    }

    public static byte[] decode(String hex) {
        return BinaryCodec.fromHex(hex);
    }

    public static String encode(byte[] bytes) {
        return BinaryCodec.toHex(bytes);
    }

    /** The two halves laid over each other, byte by byte (exclusive or); the longer half's tail stays. */
    public static byte[] combine(byte[] first, byte[] second) {
        byte[] longer = first.length >= second.length ? first : second;
        byte[] shorter = longer == first ? second : first;
        byte[] out = longer.clone();
        for (int i = 0; i < shorter.length; i++) {
            out[i] = (byte) (out[i] ^ shorter[i]);
        }
        return out;
    }
}
