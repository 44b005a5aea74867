/*
 * decode returns its leading String argument unchanged; both trailing ints go unread.
 */
package strings;

public final class StringVault {

    private StringVault() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
