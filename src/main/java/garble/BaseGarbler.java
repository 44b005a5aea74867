/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package garble;

public final class BaseGarbler {

    private BaseGarbler() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
