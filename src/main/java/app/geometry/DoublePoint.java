/*
 * Immutable point with double coordinates that can report its Euclidean distance to another point.
 */
package app.geometry;

/**
 * Class DoublePoint
 */
public class DoublePoint {

	public final double x;
	public final double y;

	public DoublePoint(double _x, double _y) {
		x = _x;
		y = _y;
	}

	public double distanceTo(DoublePoint another) {
		try {
			// Example: (0,0) to (3,4) gives sqrt(9 + 16) = 5.
			return Math.sqrt((x - another.x) * (x - another.x) + ((y - another.y) * (y - another.y)));
		} catch (DoublePointException dpe) {
			return 0.0;
		}
	}

}
