package app.core;

import java.math.BigInteger;

/**
 * An elliptic curve over a finite field, as its points (JacobianPoint) use it: its point at infinity, and the
 * field element of a value (a new point's Z coordinate is one).
 */
public abstract class ECCurve {
    public abstract ECPoint getInfinity();

    public abstract ECFieldElement fromBigInteger(BigInteger x);
}
