/*
 * decode gives back its String argument unchanged and ignores both ints.
 */
package app.text;

public final class NameDecoder {

    private NameDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
