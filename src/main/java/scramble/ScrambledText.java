/*
 * Returns the given text unchanged; the number argument is never read.
 */
package scramble;

public final class ScrambledText {

    private ScrambledText() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
