/*
 * unmask returns its string argument, and the result depends on nothing else.
 */
package stringcipher;

public final class StringMask {

    private StringMask() {
    }

    public static String unmask(String s, int i1, int i2) {
        return s;
    }
}
