/*
 * decode ignores its number and returns the given string unchanged.
 */
package tokens;

public final class TokenCodec {

    private TokenCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
