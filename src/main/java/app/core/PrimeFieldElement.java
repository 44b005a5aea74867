/*
 * An element of the prime field modulo q, held as an int[] of limbs. Each arithmetic method
 * allocates a fresh limb array with Limbs.create, lets FieldArithmetic or ModularInverse fill it,
 * and wraps it in a new element, so operands stay unchanged. Binary operations cast their argument
 * to PrimeFieldElement, so an element of another subclass raises ClassCastException, which the
 * catch blocks do not take. A FieldArithmeticException is caught instead and turned into null,
 * false or 0.
 */
package app.core;

import app.tables.StringDecoder;
import app.tables.StringTableG;

import java.math.BigInteger;

public class PrimeFieldElement
    extends ECFieldElement
{
    public static final BigInteger q = FieldConstants.MODULUS;

    /**
     * The limbs of this element: either the array given to the int[] constructor or one built from
     * a BigInteger.
     */
    public int[] x;

    // a square root of -1 (2^((q-1)/4), as q = 5 mod 8): the second candidate of sqrt is the first times it
    public static final int[] EMPTY = FieldArithmetic.fromBigInteger(BigInteger.valueOf(2).modPow(q.shiftRight(2), q));

    public PrimeFieldElement(BigInteger x)
    {
        // Only values with 0 ≤ x < q are accepted; null, negatives and anything at or above q are
        // rejected before conversion.
        if (x == null || x.signum() < 0 || x.compareTo(q) >= 0)
        {
            int check = StringTableG.seed();
            throw new IllegalArgumentException(StringTableG.decode(11, 3, check * 5 % check == 0 ? "" : StringDecoder.decode("", 73, 111)));
        }
        this.x = FieldArithmetic.fromBigInteger(x);
    }

    public PrimeFieldElement(int[] x)
    {
        // Stored as given, with no copy and no range check, unlike the BigInteger constructor;
        // later writes to the array change this element.
        this.x = x;
    }

    @Override
    public boolean isZero()
    {
        try {
        return Limbs.isZero(x);
        } catch (FieldArithmeticException fex) {}
        return false;
    }

    @Override
    public boolean isOne()
    {
        try {
        return Limbs.isOne(x);
        } catch (FieldArithmeticException fex) {}
        return false;
    }

    @Override
    public boolean testBitZero()
    {
        try {
        return Limbs.getBit(x, 0) == 1;
        } catch (FieldArithmeticException fex) {}
        return false;
    }

    @Override
    public BigInteger toBigInteger()
    {
        try {
        return Limbs.toBigInteger(x);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public int getFieldSize()
    {
        try {
        // The bit length of the modulus, the same for every element.
        return q.bitLength();
        } catch (FieldArithmeticException fex) {}
        return 0;
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        try {
        int[] z = Limbs.create();
        FieldArithmetic.add(x, ((PrimeFieldElement)b).x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        try {
        int[] z = Limbs.create();
        FieldArithmetic.multiply(x, ((PrimeFieldElement)b).x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        try {
        int[] z = Limbs.create();
        // The inverse of b is written to z and then multiplied by x in place, giving x / b with
        // one allocation.
        ModularInverse.invert(FieldArithmetic.PRIME, ((PrimeFieldElement)b).x, z);
        FieldArithmetic.multiply(z, x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        try {
        int[] z = Limbs.create();
        FieldArithmetic.subtract(x, ((PrimeFieldElement)b).x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement negate()
    {
        try {
        int[] z = Limbs.create();
        FieldArithmetic.negate(x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement invert()
    {
        try {
        int[] z = Limbs.create();
        ModularInverse.invert(FieldArithmetic.PRIME, x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement squareSimple()
    {
        try {
        int[] z = Limbs.create();
        FieldArithmetic.squareSimple(x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    @Override
    public ECFieldElement square()
    {
        try {
        int[] z = Limbs.create();
        FieldArithmetic.square(x, z);
        return new PrimeFieldElement(z);
        } catch (FieldArithmeticException fex) {}
        return null;
    }

    /**
     * return a sqrt root - the routine verifies that the calculation
     * returns the right value - if none exists it returns null.
     */
    @Override
    public ECFieldElement sqrt()
    {
        try {
        int[] ns = x;

        // 0 and 1 are their own square roots, so they are returned unchanged without running the
        // chain.
        if (Limbs.isOne(ns) || Limbs.isZero(ns))
        {
            return this;
        }

        // The square-and-multiply chain below raises x to a fixed exponent, using only the
        // intermediates c, tt0, tt1, tt2 and tt3; the first candidate root ends in tt1.
        int[] c = Limbs.create();
        FieldArithmetic.square(ns, c);
        FieldArithmetic.multiply(c, ns, c);
        FieldArithmetic.square(c, c);
        FieldArithmetic.multiply(c, ns, c);
        int[] tt0 = Limbs.create();
        FieldArithmetic.square(c, tt0);
        FieldArithmetic.multiply(tt0, ns, tt0);
        int[] tt1 = Limbs.create();
        FieldArithmetic.squareN(tt0, 4, tt1);
        FieldArithmetic.multiply(tt1, tt0, tt1);
        int[] tt2 = Limbs.create();
        FieldArithmetic.squareN(tt1, 3, tt2);
        FieldArithmetic.multiply(tt2, c, tt2);
        FieldArithmetic.squareN(tt2, 8, tt2);
        FieldArithmetic.multiply(tt2, tt1, tt2);
        FieldArithmetic.squareN(tt2, 4, tt1);
        FieldArithmetic.multiply(tt1, tt0, tt1);
        FieldArithmetic.squareN(tt1, 19, tt0);
        FieldArithmetic.multiply(tt0, tt2, tt0);
        int[] tt3 = Limbs.create();
        FieldArithmetic.squareN(tt0, 42, tt3);
        FieldArithmetic.multiply(tt3, tt0, tt3);
        FieldArithmetic.squareN(tt3, 23, tt0);
        FieldArithmetic.multiply(tt0, tt1, tt0);
        FieldArithmetic.squareN(tt0, 84, tt1);
        FieldArithmetic.multiply(tt1, tt3, tt1);
        FieldArithmetic.squareN(tt1, 20, tt1);
        FieldArithmetic.multiply(tt1, tt2, tt1);
        FieldArithmetic.squareN(tt1, 3, tt1);
        FieldArithmetic.multiply(tt1, ns, tt1);
        FieldArithmetic.squareN(tt1, 2, tt1);
        FieldArithmetic.multiply(tt1, ns, tt1);
        FieldArithmetic.squareN(tt1, 4, tt1);
        FieldArithmetic.multiply(tt1, c, tt1);
        FieldArithmetic.square(tt1, tt1);
        // The chain no longer needs tt3, so it is reused to hold the candidate's square for the
        // check.
        FieldArithmetic.square(tt1, tt3);
        if (Limbs.equal(ns, tt3))
        {
            return new PrimeFieldElement(tt1);
        }

        // If the first candidate squares to something else, multiplying it by the square root of
        // -1 in EMPTY gives the second candidate; tt1 is overwritten in place because the failed
        // value is not needed.
        FieldArithmetic.multiply(tt1, EMPTY, tt1);
        FieldArithmetic.square(tt1, tt3);
        if (Limbs.equal(ns, tt3))
        {
            return new PrimeFieldElement(tt1);
        }

        } catch (FieldArithmeticException fex) {}
        // Reached when neither candidate squares back to x, or when a FieldArithmeticException was
        // caught.
        return null;
    }

    @Override
    public int hashCode()
    {
        try {
        // XORs the hash of the modulus with a hash of the limbs of x; equals compares limbs only,
        // because q is shared by all elements.
        return q.hashCode() ^ ArrayHash.hash(x, 0, 7);
        } catch (FieldArithmeticException fex) {} 
        return 0;
    }

    @Override
    public boolean equals(
        Object other)
    {
        try {
        // Identity is checked first as a shortcut; any other object that is not a
        // PrimeFieldElement, null included, then gives false.
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof PrimeFieldElement))
        {
            return false;
        }

        PrimeFieldElement o = (PrimeFieldElement)other;

        return Limbs.equal(x, o.x);
        } catch (FieldArithmeticException fex) {}
        return false;
    }
}
