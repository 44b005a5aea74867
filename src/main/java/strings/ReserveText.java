/*
 * decode returns the trailing string, whatever the two ints are.
 */
package strings;

public final class ReserveText {

    private ReserveText() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
