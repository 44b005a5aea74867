/*
 * decode returns s unchanged, and neither int is applied to it.
 */
package decoder;

public final class XorDecoder {

    private XorDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
