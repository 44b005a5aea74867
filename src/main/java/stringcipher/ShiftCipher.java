/*
 * decode returns the same string it receives, so a null input gives null.
 */
package stringcipher;

public final class ShiftCipher {

    private ShiftCipher() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
