/*
 * decode passes its String argument straight back; both ints are ignored.
 */
package strings;

public final class TwinKeyDecoder {

    private TwinKeyDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
