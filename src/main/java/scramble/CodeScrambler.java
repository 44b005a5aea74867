/*
 * Returns the given text unchanged; neither number argument is ever read.
 */
package scramble;

public final class CodeScrambler {

    private CodeScrambler() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
