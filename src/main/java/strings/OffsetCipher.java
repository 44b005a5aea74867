/*
 * decode hands back the leading string, whatever the two ints are.
 */
package strings;

public final class OffsetCipher {

    private OffsetCipher() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
