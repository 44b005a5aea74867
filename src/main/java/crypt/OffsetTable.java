/*
 * decode returns s exactly as passed, and neither int affects it.
 */
package crypt;

public final class OffsetTable {

    private OffsetTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
