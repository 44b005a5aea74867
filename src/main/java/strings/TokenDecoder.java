/*
 * decode returns the String it receives, so null input yields null.
 */
package strings;

public final class TokenDecoder {

    private TokenDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
