/*
 * WrappedPoint that also carries a BigInteger scalar, with no equality or hashing overrides.
 */
package gardetec;

import java.math.BigInteger;

public final class ScaledPoint extends WrappedPoint {
    public BigInteger scalar;

    public ScaledPoint(final BigInteger scalar, final Point2 point) {
        super(point);
        this.scalar = scalar;
    }
}
