/*
 * Both decode overloads, with one int or two, return the string argument unchanged.
 */
package strings;

public final class IndexDecoder {

    private IndexDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
