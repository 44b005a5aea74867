/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package charcodec;

public final class CharShiftDecoder {

    private CharShiftDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
