/*
 * decode returns the String argument unchanged, whatever i1 and i2 hold.
 */
package tables;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
