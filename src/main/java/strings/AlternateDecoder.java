/*
 * decode returns its leading string argument, and neither int changes it.
 */
package strings;

public final class AlternateDecoder {

    private AlternateDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
