/*
 * Implements elliptic-curve point arithmetic in Jacobian coordinates (X, Y, Z) over a prime field
 * whose elements are 17-word int arrays. add and twice compute new coordinates through PrimeField
 * operations on scratch arrays from Nat.create(17), reusing each buffer once its earlier value is
 * spent. multiply builds 2·this + b and triple builds 2·this + this from those two. Each result is
 * a new JacobianPoint with the same compression flag, and any MathException turns into a null
 * result that callers must check.
 */
package app.core;

import strings.StringDecoder;

import text.TextCipher;

/**
 * Point in Jacobian coordinates whose field elements are 17-word arrays.
 */
public class JacobianPoint extends ECPoint.FieldPoint {

    /**
     * Creates a new JacobianPoint instance.
     */
    public JacobianPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        // Delegates with compression off.
        this(curve, x, y, false);
    }

    /**
     * Creates a new JacobianPoint instance.
     */
    public JacobianPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression) {
        super(curve, x, y);

        boolean nullPoint = (x == null);
        boolean nullZ = (y == null);
        // Only the case where exactly one of x and y is null is rejected; both null or both set
        // passes.
        boolean exceptionConditions = (nullPoint ^ nullZ);
        if (exceptionConditions) {
            int seed = StringDecoder.seed();
            throw new IllegalArgumentException(
                    StringDecoder.decode(seed * 4 % seed != 0
                            ? TextCipher.decode(63, "\u0014&9>'<$=")
                            : "N/\",okj\u007f$9&/tas+#r#i2\"?{+ro*6\"}kxw*<;if3'", 108, 3)
            );
        }

        this.compressed = withCompression;
    }

    /**
     * Creates a new JacobianPoint instance.
     */
    public JacobianPoint(ECCurve curve, ECFieldElement x, ECFieldElement y,
                         ECFieldElement[] zs, boolean withCompression) {
        // Passes the Z coordinates in zs straight to the parent with no null check here.
        super(curve, x, y, zs);

        this.compressed = withCompression;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ECPoint add(ECPoint b)
    {
        try {
            // Infinity is the identity, so the other operand is returned unchanged.
            if (this.isInfinity()) { return b; }
            if (b.isInfinity()) { return this; }

            // Only the very same object goes to doubling; an equal point held in another object is
            // caught by the zero-difference check below.
            if (this == b) { return twice(); }

            ECCurve curve = this.getCurve();

            FieldElement X1 = (FieldElement) this.x, Y1 = (FieldElement) this.y;
            FieldElement X2 = (FieldElement) b.getX(), Y2 = (FieldElement) b.getY();

            FieldElement Z1 = (FieldElement) zs[0];
            FieldElement Z2 = (FieldElement) b.getZ(0);

            int[] t1 = Nat.create(17);
            int[] t2 = Nat.create(17);
            int[] t3 = Nat.create(17);
            int[] t4 = Nat.create(17);

            // When Z1 is one, X2 and Y2 need no scaling and their word arrays are only read, never
            // written.
            boolean Z1isOne = Z1.isOne();
            int[] U1, S1;
            if (Z1isOne) {
                U1 = X2.words;
                S1 = Y2.words;
            } else {
                // Brings b to this point's scale: S1 = Y2·Z1^3 and U1 = X2·Z1^2, squaring Z1 once
                // and reusing the square.
                S1 = t3;
                PrimeField.square(Z1.words, S1);

                U1 = t2;
                PrimeField.multiply(S1, X2.words, U1);

                PrimeField.multiply(S1, Z1.words, S1);
                PrimeField.multiply(S1, Y2.words, S1);
            }

            boolean Z2isOne = Z2.isOne();
            int[] U2, S2;
            if (Z2isOne) {
                U2 = X1.words;
                S2 = Y1.words;
            } else {
                // Likewise U2 = X1·Z2^2 and S2 = Y1·Z2^3, held in t1 and t4.
                S2 = t4;
                PrimeField.square(Z2.words, S2);

                U2 = t1;
                PrimeField.multiply(S2, X1.words, U2);

                PrimeField.multiply(S2, Z2.words, S2);
                PrimeField.multiply(S2, Y1.words, S2);
            }

            int[] u = Nat.create(17);
            PrimeField.subtract(U2, U1, u);

            // s reuses t2, which may hold U1; U1 is not read after u is formed, so nothing needed
            // is lost.
            int[] s = t2;
            PrimeField.subtract(S2, S1, s);

            // Equal scaled x with equal scaled y means the same point, so it doubles; equal x
            // alone means one point is the other's negation, so the sum is infinity.
            if (Nat.isZero(17, u))
            {
                if (Nat.isZero(17, s))
                {
                    return this.twice();
                }

                return curve.getInfinity();
            }

            // t3, possibly S1 and already spent, now takes u^2; then v = u^3 and t = u^2·U2.
            PrimeField.square(u, t3);

            int[] v = Nat.create(17);
            PrimeField.multiply(t3, u, v);

            int[] t = t3;
            PrimeField.multiply(t3, U2, t);

            // t1, possibly U2 and read for the last time just above, takes S2·v.
            PrimeField.multiply(S2, v, t1);

            // X3 = s^2 + v - 2t, built in t4, whose S2 value was last read just above.
            FieldElement X3 = new FieldElement(t4);
            PrimeField.square(s, X3.words);
            PrimeField.add(X3.words, v, X3.words);
            PrimeField.subtract(X3.words, t, X3.words);
            PrimeField.subtract(X3.words, t, X3.words);

            // Y3 = (t - X3)·s - S2·v, written into v after v's last read; s is overwritten by the
            // product.
            FieldElement Y3 = new FieldElement(v);
            PrimeField.subtract(t, X3.words, Y3.words);
            PrimeField.multiply(Y3.words, s, s);
            PrimeField.subtract(s, t1, Y3.words);

            // Z3 = u·Z1·Z2, skipping each factor that is one.
            FieldElement Z3 = new FieldElement(u);
            if (!Z1isOne)
            {
                PrimeField.multiply(Z3.words, Z1.words, Z3.words);
            }
            if (!Z2isOne)
            {
                PrimeField.multiply(Z3.words, Z2.words, Z3.words);
            }

            return new JacobianPoint(curve,
                    X3,
                    Y3,
            new ECFieldElement[] { Z3 },
                    compressed);
        } catch (MathException e) {
            // A MathException from the field arithmetic yields null instead of a point.
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ECPoint multiply(ECPoint b)
    {
        try {
            // Returns 2·this + b, not a scalar product: the same object gives 3·this, and the
            // infinity and zero-y cases reduce to b or 2·this.
            if (this == b) { return triple(); }
            if (this.isInfinity()) { return b; }
            if (b.isInfinity()) { return twice(); }

            ECFieldElement Y1 = this.y;
            if (Y1.isZero()) { return b; }

            return twice().add(b);
        } catch (MathException e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ECPoint negate()
    {
        try {
            if (this.isInfinity()) { return this; }

            // Keeps x and the same zs array and negates only y.
            return new JacobianPoint(curve, this.x, this.y.negate(), this.zs, compressed);
        } catch (MathException e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ECPoint twice()
    {
        try {
            if (this.isInfinity()) { return this; }

            ECCurve curve = this.getCurve();

            FieldElement Y1 = (FieldElement) this.y;
            // A point with y = 0 doubles to infinity.
            if (Y1.isZero()) { return curve.getInfinity(); }

            FieldElement X1 = (FieldElement) this.x, Z1 = (FieldElement) zs[0];

            int[] t1 = Nat.create(17);
            int[] t2 = Nat.create(17);

            int[] Y1Squared = Nat.create(17);
            PrimeField.square(Y1.words, Y1Squared);

            int[] T = Nat.create(17);
            PrimeField.square(Y1Squared, T);

            // aOne records whether Z1 is one, which lets the squaring of Z1 and the final Z
            // multiply be skipped.
            boolean aOne = Z1.isOne();

            int[] Z1Squared = Z1.words;
            if (!aOne)
            {
                PrimeField.square(Z1.words, t2);
                Z1Squared = t2;
            }

            // M starts as (X1 + Z1^2)(X1 - Z1^2), is combined with itself by Nat.addBoth and is
            // then reduced back into the field.
            PrimeField.subtract(X1.words, Z1Squared, t1);

            int[] M = t2;
            PrimeField.add(X1.words, Z1Squared, M);
            PrimeField.multiply(M, t1, M);
            Nat.addBoth(17, M, M, M);
            PrimeField.reduce(M);

            // S = X1·Y1^2, shifted up 2 bits to 4·X1·Y1^2, written over Y1Squared.
            int[] S = Y1Squared;
            PrimeField.multiply(Y1Squared, X1.words, S);
            Nat.shiftUpBits(17, S, 2, 0);
            PrimeField.reduce(S);

            // t1 takes T = Y1^4 shifted up 3 bits, giving 8·Y1^4; its old difference was spent
            // when M was formed.
            Nat.shiftUpBitsTo(17, T, 3, 0, t1);
            PrimeField.reduce(t1);

            // X3 = M^2 - 2S, reusing T's array once T has been copied into t1.
            FieldElement X3 = new FieldElement(T);
            PrimeField.square(M, X3.words);
            PrimeField.subtract(X3.words, S, X3.words);
            PrimeField.subtract(X3.words, S, X3.words);

            // Y3 = (S - X3)·M - 8·Y1^4, computed in place over S.
            FieldElement Y3 = new FieldElement(S);
            PrimeField.subtract(S, X3.words, Y3.words);
            PrimeField.multiply(Y3.words, M, Y3.words);
            PrimeField.subtract(Y3.words, t1, Y3.words);

            // Z3 = 2·Y1·Z1, held in M's array after M's last read.
            FieldElement Z3 = new FieldElement(M);
            PrimeField.twice(Y1.words, Z3.words);
            if (!aOne)
            {
                PrimeField.multiply(Z3.words, Z1.words, Z3.words);
            }

            return new JacobianPoint(curve,
                    X3,
                    Y3,
            new ECFieldElement[] { Z3 },
                    compressed);
        } catch (MathException e) {
            return null;
        }
    }

    /**
     * Returns three times this point.
     * @return  The new ECPoint.
     */
    public ECPoint triple() {
        try {
            if (this.isInfinity()) { return this; }

            ECFieldElement y = this.y;
            // A zero y makes twice this point infinity, so three times it equals itself.
            if (y.isZero()) { return this; }

            return twice().add(this);
        } catch (MathException e) {
            return null;
        }
    }
}
