/*
 * Value type for a point, made of a curve, a field element and BigInteger x and y coordinates. The
 * field is stored as returned by its normalize call, and equality and hashing cover all four
 * parts.
 */
package gardetec;

import curves.Curve;
import curves.CurveElement;
import curves.CurveSpec;

import java.math.BigInteger;

public class Point2 implements CurveSpec {
    public Curve curve;

    public CurveElement field;

    public BigInteger x, y;

    public Point2(final Curve curve, final CurveElement field, final BigInteger x, final BigInteger y) {
        this.curve = curve;
        this.field = field.normalize();
        this.x = x;
        this.y = y;
    }

    public final boolean equals(final Object obj) {
        try {
            if (this == obj) {
                return true;
            }

            if (obj instanceof Point2) {
                Point2 p = (Point2) obj;
                // The curve and the field are compared with sameAs rather than equals; the
                // coordinates use BigInteger equals, so a null coordinate on this side throws.
                return curve.sameAs(p.curve) && field.sameAs(p.field)
                        && x.equals(p.x) && y.equals(p.y);
            } else {
                return false;
            }
        } catch (FileInfoDecodeException x) {
            return false;
        }
    }

    public final int hashCode() {
        try {
            // Uses the multiplier 37 (0x25): ((hash(curve)*37 ^ hash(field))*37 ^ hash(x))*37 ^
            // hash(y), with int arithmetic wrapping silently on overflow.
            return ((curve.hashCode() * 0x25 ^ field.hashCode()) * 0x25 ^ x.hashCode()) * 0x25 ^ y.hashCode();
        } catch (FileInfoDecodeException x) {
            return 0;
        }
    }
}
