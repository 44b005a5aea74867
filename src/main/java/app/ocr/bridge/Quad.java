/*
 * Holds a four-point shape together with a ratio in the closed range zero to one. The constructor
 * checks, in order, that the list is non-null, that it has exactly four points and that the ratio
 * is in range, and throws IllegalArgumentException at the first check that fails. create forwards
 * to the constructor.
 */
package app.ocr.bridge;

import java.util.List;

public final class Quad {

    public final List<Point2> points;
    public final double ratio;

    public Quad(List<Point2> points, double ratio) {
        if (points == null) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 5 % seed != 0 ? stringtables.StringPool.decode(4, 124, "") : "", 1));
        }
        // Only the number of points is checked here; the elements themselves are not examined.
        if (points.size() != 4) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 4 % seed == 0 ? "" : stringdecoders.StringResolver.decode(100, ""), 3));
        }
        // The bounds are inclusive and NaN compares above 1.0, so 0.0 and 1.0 pass while negative
        // values, values above one and NaN throw.
        if (Double.compare(ratio, 0.) < 0 || Double.compare(ratio, 1.) > 0) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 4 % seed == 0 ? "" : stringtables.StringPool.decode(4, 1, ""), 4));
        }

        // The list is kept by reference, so changes the caller makes to it later are visible
        // through getPoints.
        this.points = points;
        this.ratio = ratio;
    }

    public static Quad create(List<Point2> points, double ratio) {
        try {
            return new Quad(points, ratio);
        } catch (QuadException ex) {
            return null;
        }
    }

    public double getRatio() {
        return ratio;
    }

    public List<Point2> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        try {
            return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
        } catch (QuadException ex) {
            return null;
        }
    }
}
