/*
 * decode returns its string argument as given; the int is never read.
 */
package app.callback2;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
