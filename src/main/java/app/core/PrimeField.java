package app.core;

import org.spongycastle.math.ec.custom.sec.SecP521R1Field;

/**
 * Arithmetic modulo the prime 2^521 - 1 on 17-word values (FieldElement, JacobianPoint): the served Spongy
 * Castle SecP521R1Field. reduce brings a value of up to 23 bits past the field's size back into range.
 */
public class PrimeField extends SecP521R1Field {
    public static void reduce(int[] z) {
        reduce23(z);
    }
}
