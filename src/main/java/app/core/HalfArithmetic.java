package app.core;

import org.spongycastle.math.raw.Nat256;

/**
 * Arithmetic on 8-word (256-bit) halves, as LimbArithmetic uses it: the served Spongy Castle Nat256, under
 * the member names that the app was built with.
 */
public abstract class HalfArithmetic extends Nat256 {
    public static void squareAt(int[] x, int xOff, int[] zz, int zzOff) {
        square(x, xOff, zz, zzOff);
    }

    public static int addTo(int[] x, int xOff, int[] z, int zOff) {
        return addToEachOther(x, xOff, z, zOff);
    }

    public static int addToWithCarry(int[] x, int xOff, int[] z, int zOff, int cIn) {
        return addTo(x, xOff, z, zOff, cIn);
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        mul(x, y, zz);
    }

    public static void multiplyAt(int[] x, int xOff, int[] y, int yOff, int[] zz, int zzOff) {
        mul(x, xOff, y, yOff, zz, zzOff);
    }
}
