/*
 * Static decode hands back its string argument as is, ignoring both integers.
 */
package text;

public final class RangeCipher {

    private RangeCipher() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
