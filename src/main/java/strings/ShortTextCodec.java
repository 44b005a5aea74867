/*
 * decode returns the given string as is, and the int has no effect.
 */
package strings;

public final class ShortTextCodec {

    private ShortTextCodec() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
