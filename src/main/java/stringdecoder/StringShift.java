/*
 * unshift returns the string it receives, and both ints leave the result unchanged.
 */
package stringdecoder;

public final class StringShift {

    private StringShift() {
    }

    public static String unshift(String s, int i1, int i2) {
        return s;
    }
}
