/*
 * Immutable axis-aligned box given by a FloatPoint origin plus a float width and height, with
 * value-based equality, hashing and text form.
 */
package app.geometry;

import strings.StringUnmasker;
import text.TextDecoder;
import text.TextScrambler;

public class FloatBox {

	public final FloatPoint origin;
	public final float width;
	public final float height;

	public FloatBox(float _x, float _y, float width, float height) {
		this(new FloatPoint(_x, _y), width, height);
	}

	public FloatBox(FloatPoint ptDest, float width, float height) {
		this.origin = new FloatPoint(ptDest);
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		try {
			if (o != null && getClass() == o.getClass()) {
				FloatBox b = (FloatBox) o;
				// Sizes are compared with exact float equality, and the origin comparison is left
				// to FloatPoint.equals.
				result = width == b.width && height == b.height && origin.equals(b.origin);
			}
		} catch (PlacedBoxException pbe) {
		}

		return result;
	}

	@Override
	public int hashCode() {
		try {
			// Width and height are truncated to int here, so sizes of 2.3 and 2.9 hash alike.
			return ((((340 + (origin != null ? origin.hashCode() : 0)) * 68) + (int) width) * 68) + (int) height;
		} catch (PlacedBoxException pbe) {
			return 0;
		}
	}

	@Override
	public String toString() {
		try {
			int key1;
			int key2;
			// The text is the origin's own text, a separator, the width, another separator, then
			// the height.
			return "" + origin.toString()
					+ TextDecoder.decode(5,
							(key1 = TextDecoder.key()) * 5 % key1 != 0 ? TextScrambler.decode("", 61, 119) : "")
					+ width
					+ TextDecoder.decode(1,
							(key2 = TextDecoder.key()) * 4 % key2 != 0 ? StringUnmasker.decode(22, 63, "") : "")
					+ height + "";
		} catch (PlacedBoxException pbe) {
			return null;
		}
	}

}
