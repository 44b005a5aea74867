/*
 * decode returns its leading string unchanged, whatever the two ints are.
 */
package strings;

public final class StringSource {

    private StringSource() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
