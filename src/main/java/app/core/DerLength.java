package app.core;

/**
 * The size of an ASN.1 length field: one byte up to 127, else one byte more than the bytes of the length.
 */
public final class DerLength {
    public static int lengthOfLength(int length) {
        int size = 1;
        if (length > 127) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                size++;
            }
        }
        return size;
    }
}
