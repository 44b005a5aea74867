/*
 * decode ignores the int and returns the string exactly as passed.
 */
package text;

public final class SingleDecoder {

    private SingleDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
