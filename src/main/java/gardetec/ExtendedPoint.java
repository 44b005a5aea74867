package gardetec;

import curves.Curve;
import curves.CurveElement;

import java.math.BigInteger;

public final class ExtendedPoint extends Point2 {

    /**
     * The byte array is accepted but not stored.
     */
    public ExtendedPoint(final Curve curve, final CurveElement field, final BigInteger x,
            final BigInteger y, final byte[] auth) {
        super(curve, field, x, y);
    }
}
