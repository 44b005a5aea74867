/*
 * Wraps a spongycastle ECPoint. normalize returns a new wrapper around point.normalize() and
 * leaves this one as it is. sameAs, which is false for null, and hashCode follow the point's own
 * equals and hashCode.
 */
package curves;

import org.spongycastle.math.ec.ECPoint;

/**
 * A point of a curve; the arithmetic is spongycastle's ECPoint.
 */
public class CurveElement {
    public final ECPoint point;

    public CurveElement(final ECPoint point) {
        this.point = point;
    }

    public CurveElement normalize() {
        return new CurveElement(point.normalize());
    }

    public boolean sameAs(final CurveElement other) {
        return other != null && point.equals(other.point);
    }

    @Override
    public int hashCode() {
        return point.hashCode();
    }
}
