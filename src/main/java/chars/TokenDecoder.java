/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package chars;

public final class TokenDecoder {

    private TokenDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
