/*
 * decode returns the string argument, and neither int changes it.
 */
package strings;

public final class StringMasker {

    private StringMasker() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
