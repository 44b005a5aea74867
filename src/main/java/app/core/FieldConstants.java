package app.core;

import org.spongycastle.math.ec.custom.sec.SecP224K1Curve;

/**
 * The prime of PrimeFieldElement's field (the field of secp224k1, from the served Spongy Castle).
 */
public final class FieldConstants {
    public static final java.math.BigInteger MODULUS = SecP224K1Curve.q;
}
