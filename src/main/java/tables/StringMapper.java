/*
 * decode returns its trailing String as given; neither int is read.
 */
package tables;

public final class StringMapper {

    private StringMapper() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
