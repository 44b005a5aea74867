/*
 * decode returns s exactly as passed, and neither int affects it.
 */
package decoder;

public final class FillerDecoder {

    private FillerDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
