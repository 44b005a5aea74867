package app.core;

import org.spongycastle.math.raw.Nat224;

/**
 * 7-word (224-bit) values, as PrimeFieldElement uses them: the served Spongy Castle Nat224.
 */
public abstract class Limbs extends Nat224 {
    public static boolean equal(int[] x, int[] y) {
        return eq(x, y);
    }
}
