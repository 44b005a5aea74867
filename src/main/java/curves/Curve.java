package curves;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECCurve;

/**
 * An elliptic curve; the arithmetic is spongycastle's ECCurve.
 */
public class Curve {
    public final ECCurve curve;

    public Curve(final ECCurve curve) {
        this.curve = curve;
    }

    public boolean sameAs(final Curve other) {
        return other != null && curve.equals(other.curve);
    }

    @Override
    public int hashCode() {
        return curve.hashCode();
    }

    /**
     * A prime-field curve y^2 = x^3 + ax + b over the field of the given size.
     */
    public static class Standard extends Curve {
        public Standard(final BigInteger fieldSize, final BigInteger a, final BigInteger b, final BigInteger order,
                final BigInteger cofactor) {
            super(new ECCurve.Fp(fieldSize, a, b, order, cofactor));
        }
    }
}
