/*
 * decode returns s itself and ignores both ints, so null stays null.
 */
package decode;

public final class OffsetKey {

    private OffsetKey() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
