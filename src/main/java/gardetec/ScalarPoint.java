/*
 * PointHolder that adds a BigInteger scalar and folds it into equality and hashing alongside the
 * inherited key.
 */
package gardetec;

import java.math.BigInteger;

public final class ScalarPoint extends PointHolder {
    public BigInteger scalar;

    public ScalarPoint(final BigInteger scalar, final CurveParameters key) {
        super(key);
        this.scalar = scalar;
    }

    public final boolean equals(final Object obj) {
        try {
            if (!(obj instanceof ScalarPoint)) {
                return false;
            }

            // The scalar is checked first, then PointHolder.equals compares the keys; the
            // argument's scalar must be non-null.
            return ((ScalarPoint) obj).scalar.equals(scalar) && super.equals(obj);
        } catch (SafeCallException x) {
            return false;
        }
    }

    public final int hashCode() {
        try {
            return scalar.hashCode() ^ super.hashCode();
        } catch (SafeCallException x) {
            return 0;
        }
    }
}
