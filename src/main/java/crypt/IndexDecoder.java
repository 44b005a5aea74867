/*
 * decode returns s itself and ignores both ints, so null stays null.
 */
package crypt;

public final class IndexDecoder {

    private IndexDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
