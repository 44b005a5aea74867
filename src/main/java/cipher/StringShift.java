/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package cipher;

public final class StringShift {

    private StringShift() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
