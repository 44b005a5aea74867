/*
 * Static-only; b returns its string argument exactly as given, whatever the int.
 */
package codes;

public final class StringUnmasker {

    private StringUnmasker() {
    }

    public static String b(String s, int i) {
        return s;
    }
}
