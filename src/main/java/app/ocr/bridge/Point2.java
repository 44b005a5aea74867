/*
 * Immutable integer point with value equality: two points are equal when their classes match and
 * both coordinates agree. hashCode is built from the same two fields, so equal points hash alike
 * and can serve as map keys.
 */
package app.ocr.bridge;

import java.util.Objects;

public final class Point2 {

    public final int x;
    public final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static Point2 of(int x, int y) {
        try {
            return new Point2(x, y);
        } catch (PointException ex) {
            return null;
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            if(this == obj) {
                return true;
            }
            if(obj == null || getClass() != obj.getClass()) {
                return false;
            }

            Point2 point2 = (Point2) obj;

            // Both coordinates must match; for example (3, 4) equals (3, 4) but not (4, 3).
            return (x == point2.x && y == point2.y);
        } catch (PointException ex) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            // Objects.hash uses exactly x and y, the fields equals compares, so equal points
            // always produce equal hashes.
            return Objects.hash(x, y);
        } catch (PointException ex) {
            return 0;
        }
    }

    @Override
    public String toString() {
        try {
            return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
        } catch (PointException ex) {
            return null;
        }
    }
}
