/*
 * decode returns s unchanged and ignores i; a null s comes back null.
 */
package crypt;

public final class TextKey {

    private TextKey() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
