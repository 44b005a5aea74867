/*
 * decode returns s unchanged, and neither int is applied to it.
 */
package decode;

public final class XorKey {

    private XorKey() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
