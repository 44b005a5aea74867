/*
 * decode ignores its two leading ints and returns the string.
 */
package textcodec;

public final class KeyDecoder {

    private KeyDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
