/*
 * decode hands back the given string reference, whatever the two ints are.
 */
package stringcrypt;

public final class StringScrambler {

    private StringScrambler() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
