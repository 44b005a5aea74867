/*
 * decode returns the trailing string unchanged, whatever the ints are.
 */
package textdecode;

public final class BaseDecoder {

    private BaseDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
