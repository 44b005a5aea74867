/*
 * decode returns the string argument as is; the int changes nothing.
 */
package textcodec;

public final class CharCodec {

    private CharCodec() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
