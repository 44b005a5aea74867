/*
 * decode returns the string argument, and the leading int has no effect.
 */
package stringcodecs;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
