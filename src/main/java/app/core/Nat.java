package app.core;

/**
 * Arithmetic on arrays of 32-bit words of any length, as JacobianPoint uses it: the served Spongy Castle Nat,
 * under the member names that the app was built with.
 */
public abstract class Nat extends org.spongycastle.math.raw.Nat {
    public static int addBoth(int len, int[] x, int[] y, int[] z) {
        return addBothTo(len, x, y, z);
    }

    public static int shiftUpBitsTo(int len, int[] x, int shift, int c, int[] z) {
        return shiftUpBits(len, x, shift, c, z);
    }
}
