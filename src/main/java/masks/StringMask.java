/*
 * Returns the given text unchanged; the number argument is never read.
 */
package masks;

public final class StringMask {

    private StringMask() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
