/*
 * decode returns s exactly as passed, and the int has no effect.
 */
package decode;

public final class StringScrambler {

    private StringScrambler() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
