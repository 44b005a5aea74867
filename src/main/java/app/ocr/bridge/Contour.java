/*
 * Holds a list of TextLine values after two constructor checks: the list must be non-null and the
 * ratio must lie in the closed range zero to one. Only the list is stored, and create forwards
 * straight to the constructor.
 */
package app.ocr.bridge;

import java.util.List;

public final class Contour {

    public final List<TextLine> points;

    public Contour(List<TextLine> points, double ratio) {
        if (points == null) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 3 % seed == 0 ? "" : stringdecoders.StringResolver.decode(68, ""), 1));
        }
        // Double.compare makes both bounds inclusive and treats NaN as greater than 1.0, so NaN is
        // refused; for example 0.0 and 1.0 pass, while -0.1 and 1.0001 throw.
        if (Double.compare(ratio, 0.) < 0 || Double.compare(ratio, 1.) > 0) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 5 % seed == 0 ? "" : stringlookup.StringLookup.decode(79, ""), 4));
        }

        // The caller's list is kept by reference, so later changes to that list show through
        // points and getPoints.
        this.points = points;
    }

    public static Contour create(List<TextLine> points, double ratio) {
        try {
            return new Contour(points, ratio);
        } catch (ContourException ex) {
            return null;
        }
    }

    public List<TextLine> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        try {
            return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
        } catch (ContourException ex) {
            return null;
        }
    }
}
