/*
 * decode returns s exactly as passed, and neither int affects it.
 */
package decode;

public final class GridKey {

    private GridKey() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
