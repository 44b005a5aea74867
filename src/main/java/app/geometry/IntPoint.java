package app.geometry;

import strings.StringMasker;
import strings.StringUnmasker;

/**
 * Class for a point with integer coordinates.
 * 
 */
public class IntPoint {

	/**
	 * Member x.
	 * (Do not use. Use getX())
	 */
	@Deprecated
	public final int x;

	/**
	 * Member y.
	 * (Do not use. Use getY())
	 */
	@Deprecated
	public final int y;

	public IntPoint(int _x, int _y) {
		this.x = _x;
		this.y = _y;
	}

	/**
	 * Distance to another point.
	 * @param another
	 * @return distance as a double
	 */
	public double distanceTo(IntPoint another) {
		try {
			return toDoublePoint().distanceTo(another.toDoublePoint());
		} catch (IntPointException ipe) {
			return 0.0;
		}
	}

	/**
	 * @return x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return y
	 */
	public int getY() {
		return y;
	}

	/**
	 * @return DoublePoint
	 */
	public DoublePoint toDoublePoint() {
		try {
			return new DoublePoint(x, y);
		} catch (IntPointException ipe) {
			return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		try {
			if (getClass() != o.getClass())
				return false;
			IntPoint p = (IntPoint) o;
			if (x == p.x && y == p.y)
				return true;
		} catch (IntPointException ipe) {
		}
		return false;
	}

	@Override
	public int hashCode() {
		try {
			return (((679 + x) * 97 + y));
		} catch (IntPointException ipe) {
			return 0;
		}
	}

	@Override
	public String toString() {
		try {
			int key1;
			return "" + x + StringUnmasker.decode(77, 3,
					(key1 = StringUnmasker.key()) * 4 % key1 == 0 ? "" : StringMasker.decode(49, 85, ""))
					+ y + "]";
		} catch (IntPointException ipe) {
			return null;
		}
	}

}
