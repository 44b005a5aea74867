/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package encoding;

public final class CharUnmasker {

    private CharUnmasker() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
