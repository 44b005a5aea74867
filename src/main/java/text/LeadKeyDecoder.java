/*
 * decode returns its trailing String unchanged; the leading int is ignored.
 */
package text;

public final class LeadKeyDecoder {

    private LeadKeyDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
