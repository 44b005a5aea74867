/*
 * slice returns the whole text unchanged; the two numbers are never read.
 */
package pool;

public final class StringSlicer {

    private StringSlicer() {
    }

    public static String slice(String s, int i1, int i2) {
        return s;
    }
}
