package app.core;

import java.math.BigInteger;

/**
 * An element of the finite field of an elliptic curve (PrimeFieldElement, FieldElement): the arithmetic that
 * the points use. isZero, isOne and testBitZero read the element's value; a field of its own may answer faster.
 */
public abstract class ECFieldElement {
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract ECFieldElement add(ECFieldElement b);

    public abstract ECFieldElement subtract(ECFieldElement b);

    public abstract ECFieldElement multiply(ECFieldElement b);

    public abstract ECFieldElement divide(ECFieldElement b);

    public abstract ECFieldElement negate();

    public abstract ECFieldElement invert();

    public abstract ECFieldElement square();

    public abstract ECFieldElement squareSimple();

    public abstract ECFieldElement sqrt();

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    public boolean isOne() {
        return toBigInteger().equals(BigInteger.ONE);
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }
}
