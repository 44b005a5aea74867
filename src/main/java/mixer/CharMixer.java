/*
 * Returns the given text unchanged; the number argument is never read.
 */
package mixer;

public final class CharMixer {

    private CharMixer() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
