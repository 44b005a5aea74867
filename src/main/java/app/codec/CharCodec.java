/*
 * decode returns its string argument as given; the int is never read.
 */
package app.codec;

public final class CharCodec {

    private CharCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
