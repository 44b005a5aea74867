/*
 * decode returns its string argument as is, and neither int changes the result.
 */
package shuffle;

public final class TripleDecoder {

    private TripleDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
