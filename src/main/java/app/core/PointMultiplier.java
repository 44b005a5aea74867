package app.core;

import java.math.BigInteger;

/**
 * Base interface for a point multiplication.
 */
public interface PointMultiplier {
    /**
     * Return a * P.
     *
     * @param p the point to be multiplied.
     * @param a a BigInteger value.
     * @return the result of the multiplication.
     */
    ECPoint multiplyPoint(ECPoint p, BigInteger a);
}
