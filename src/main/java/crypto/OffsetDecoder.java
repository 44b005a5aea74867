/*
 * decode returns s exactly as passed, and the int has no effect.
 */
package crypto;

public final class OffsetDecoder {

    private OffsetDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
