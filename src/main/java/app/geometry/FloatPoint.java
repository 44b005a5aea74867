/*
 * Immutable point with float coordinates, offering a copy constructor, truncation to an IntPoint,
 * and value-based equality, hashing and text form.
 */
package app.geometry;

import strings.StringMasker;
import strings.StringScrambler;

public class FloatPoint {

	public final float x;
	public final float y;

	public FloatPoint(float _x, float _y) {
		x = _x;
		y = _y;
	}

	public FloatPoint(FloatPoint original) {
		this.x = original.x;
		this.y = original.y;
	}

	/**
	 * 
	 * @return the value of x
	 */
	public float getX() {
		return x;
	}

	/**
	 * 
	 * @return the value of y
	 */
	public float getY() {
		return y;
	}

	public IntPoint toIntPoint() {
		try {
			// Casting truncates toward zero, so (2.7, -1.5) becomes (2, -1).
			return new IntPoint((int) x, (int) y);
		} catch (FloatPointException fpe) {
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
			FloatPoint p = (FloatPoint) o;
			// Both coordinates must match exactly under float ==.
			if (x == p.x && y == p.y)
				return true;
		} catch (FloatPointException fpe) {
		}
		return false;
	}

	@Override
	public int hashCode() {
		try {
			// Mixes the raw bit patterns of both floats rather than rounded values.
			return (217 + Float.floatToIntBits(x)) * 31 + Float.floatToIntBits(y);
		} catch (FloatPointException fpe) {
			return 0;
		}
	}

	@Override
	public String toString() {
		try {
			int key1;
			// The text is x, a separator string, y, and a closing bracket.
			return "" + x + StringScrambler.decode(
					(key1 = StringScrambler.key()) * 2 % key1 == 0 ? "" : StringMasker.decode(10, 16, ""), 3, 42)
					+ y + "]";
		} catch (FloatPointException fpe) {
			return null;
		}
	}

}
