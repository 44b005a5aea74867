package bitutil;

import app.strings.StringHelper;

import strings.StringDecoder;
import strings.StringMixer;
import strings.StringPool;

import text.TextCipher;
import text.TextDecoder;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {

	public final int width;
	public final int height;
	public final int rowSize;
	public final int[] bits;

	public BitMatrix(final int width, final int height) {
		if (width < 1 || height < 1) {
			int key = StringPool.key();
			throw new IllegalArgumentException(StringPool.decode(91, 3, key * 4 % key != 0 ? StringPool.decode(81, 50, "") : ""));
		}
		this.width = width;
		this.height = height;
		this.rowSize = (width + 31) / 32;
		bits = new int[rowSize * height];
	}

	public BitMatrix(final int width, final int height, final int rowSize, final int[] bits) {
		this.width = width;
		this.height = height;
		this.rowSize = rowSize;
		this.bits = bits;
	}

	/**
	 * Sets a rectangular region of the bit matrix to true.
	 * @param left
	 *            The horizontal position to begin at (inclusive)
	 * @param top
	 *            The vertical position to begin at (inclusive)
	 * @param width
	 *            The width of the region
	 * @param height
	 *            The height of the region
	 */
	public void setRegion(final int left, final int top, final int width, final int height) {
		try {
			if (top < 0 || left < 0) {
				int key = TextDecoder.key();
				throw new IllegalArgumentException(TextDecoder.decode(3, key * 4 % key != 0 ? StringMixer.decode(94, 62, "") : ""));
			}
			if (height < 1 || width < 1) {
				int key = TextDecoder.key();
				throw new IllegalArgumentException(TextDecoder.decode(2, key * 5 % key == 0 ? "" : StringHelper.transform("", 30)));
			}
			final int right = left + width;
			final int bottom = top + height;
			if (bottom > this.height || right > this.width) {
				int key = TextDecoder.key();
				throw new IllegalArgumentException(TextDecoder.decode(3, key * 5 % key != 0 ? StringPool.decode(76, 116, "") : ""));
			}
			for (int y = top; y < bottom; y++) {
				final int offset = y * rowSize;
				for (int x = left; x < right; x++) {
					bits[offset + x / 32] |= 1 << (x & 0x1F);
				}
			}
		} catch (final BitMatrixException e) {
		}
	}

	/**
	 * <p>
	 * Gets the requested bit.
	 * </p>
	 * @param x
	 *            The horizontal component (i.e. which column)
	 * @param y
	 *            The vertical component (i.e. which row)
	 * @return value of given bit in matrix
	 */
	public boolean get(final int x, final int y) {
		try {
			final int offset = y * rowSize + x / 32;
			return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
		} catch (final BitMatrixException e) {
			return false;
		}
	}

	/**
	 * <p>
	 * Sets the given bit to true.
	 * </p>
	 * @param x
	 *            The horizontal component (i.e. which column)
	 * @param y
	 *            The vertical component (i.e. which row)
	 */
	public void set(final int x, final int y) {
		try {
			final int offset = y * rowSize + x / 32;
			bits[offset] |= 1 << (x & 0x1f);
		} catch (final BitMatrixException e) {
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		try {
			if (!(obj instanceof BitMatrix)) {
				return false;
			}
			final BitMatrix other = (BitMatrix) obj;
			return this.width == other.width && this.height == other.height && this.rowSize == other.rowSize && Arrays.equals(this.bits, other.bits);
		} catch (final BitMatrixException e) {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		try {
			int hash = this.width;
			hash = 31 * hash + this.width;
			hash = 31 * hash + this.height;
			hash = 31 * hash + this.rowSize;
			hash = 31 * hash + Arrays.hashCode(this.bits);
			return hash;
		} catch (final BitMatrixException e) {
			return 0;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		try {
			int key = StringDecoder.key();
			final String setString = StringDecoder.decode(
					key * 5 % key == 0 ? ""
							: TextCipher.decode("", 121, 67),
					51, 2);
			int key1 = StringDecoder.key();
			final String unsetString = StringDecoder.decode(
					key1 * 3 % key1 != 0 ? StringDecoder.decode("", 18, 32)
							: "",
					66, 5);
			final StringBuilder result = new StringBuilder(this.height * (this.width + 1));
			for (int y = 0; y < this.height; y++) {
				for (int x = 0; x < this.width; x++) {
					result.append(get(x, y) ? setString : unsetString);
				}
				result.append("\n");
			}
			return result.toString();
		} catch (final BitMatrixException e) {
			return null;
		}
	}

	@Override
	public Object clone() {
		try {
			return new BitMatrix(width, height, rowSize, bits.clone());
		} catch (final BitMatrixException e) {
			return null;
		}
	}
}
