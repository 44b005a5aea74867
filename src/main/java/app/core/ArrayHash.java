package app.core;

/**
 * The hash of a range of an int array (PrimeFieldElement.hashCode), as the served Spongy Castle Arrays gives it.
 */
public final class ArrayHash {
    public static int hash(int[] data, int off, int len) {
        return org.spongycastle.util.Arrays.hashCode(data, off, len);
    }
}
