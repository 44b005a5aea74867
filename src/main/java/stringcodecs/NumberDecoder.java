/*
 * decode returns the string it receives, and the int does not change it.
 */
package stringcodecs;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
