/*
 * decode returns its string argument unchanged; both ints are ignored.
 */
package textdecode;

public final class AltDecoder {

    private AltDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
