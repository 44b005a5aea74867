/*
 * b returns its string argument unchanged and ignores the integer.
 */
package literals;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String b(String s, int i) {
        return s;
    }
}
