package app.core;

import org.spongycastle.math.ec.custom.sec.SecP224K1Field;
import org.spongycastle.math.raw.Nat224;

/**
 * Arithmetic modulo PrimeFieldElement's prime on 7-word values: the served Spongy Castle SecP224K1Field.
 * squareSimple squares by a plain multiplication.
 */
public class FieldArithmetic extends SecP224K1Field {
    public static final int[] PRIME = Nat224.fromBigInteger(FieldConstants.MODULUS);

    public static void squareSimple(int[] x, int[] z) {
        multiply(x, x, z);
    }
}
