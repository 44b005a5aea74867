/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package cipher;

public final class IndexShift {

    private IndexShift() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
