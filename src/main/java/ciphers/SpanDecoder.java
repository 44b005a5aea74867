/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package ciphers;

public final class SpanDecoder {

    private SpanDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
