package app.core;

import java.math.BigInteger;

/**
 * A point of an elliptic curve in projective coordinates: x, y and the Z coordinates zs. The point at
 * infinity has neither x nor y. multiply(b) gives twice this point plus b.
 */
public abstract class ECPoint {
    public final ECCurve curve;
    public final ECFieldElement x;
    public final ECFieldElement y;
    public final ECFieldElement[] zs;
    public boolean compressed;

    public ECPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        this(curve, x, y, curve == null ? new ECFieldElement[0]
                : new ECFieldElement[] { curve.fromBigInteger(BigInteger.ONE) });
    }

    public ECPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    public ECCurve getCurve() {
        return curve;
    }

    public boolean isInfinity() {
        return x == null || y == null;
    }

    public ECFieldElement getX() {
        return x;
    }

    public ECFieldElement getY() {
        return y;
    }

    public ECFieldElement getZ(int index) {
        return index < 0 || index >= zs.length ? null : zs[index];
    }

    public abstract ECPoint add(ECPoint b);

    public abstract ECPoint twice();

    public abstract ECPoint negate();

    public abstract ECPoint multiply(ECPoint b);

    /**
     * A point of a curve over a prime field.
     */
    public abstract static class FieldPoint extends ECPoint {
        public FieldPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
            super(curve, x, y);
        }

        public FieldPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
            super(curve, x, y, zs);
        }
    }
}
