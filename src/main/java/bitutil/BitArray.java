package bitutil;

import app.strings.StringHelper;

import text.TextDecoder;

import java.util.Arrays;

public final class BitArray implements Cloneable {

	public int size;
	public int[] words;

	public BitArray() {
		size = 0;
		words = new int[1];
	}

	public BitArray(final int size, final int[] words) {
		this.words = words;
		this.size = size;
	}

	/**
	 * @param value
	 *            {@code int} containing bits to append
	 * @param numBits
	 *            bits from value to append
	 */
	public void appendBits(final int value, final int numBits) {
		try {
			if (numBits < 0 || numBits > 32) {
				int key = StringHelper.randomOneToSeventyFive();
				throw new IllegalArgumentException(StringHelper.transform(key * 4 % key == 0 ? ""
								: TextDecoder.decode(56, ""), 3));
			}
			int nextSize = size + numBits;
			if (nextSize > words.length * 32) {
				int[] newWords = new int[(nextSize + 31) / 32];
				System.arraycopy(words, 0, newWords, 0, words.length);
				words = newWords;
			}
			for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
				appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
			}
		} catch (final BitArrayException e) {
		}
	}

	/**
	 * Add a single bit to the end of the array.
	 * @param bit
	 *            The bit
	 */
	public void appendBit(final boolean bit) {
		try {
			int nextSize = size + 1;
			if (nextSize > words.length * 32) {
				int[] newWords = new int[(nextSize + 31) / 32];
				System.arraycopy(words, 0, newWords, 0, words.length);
				words = newWords;
			}
			if (bit) {
				words[size / 32] |= 1 << (size & 0x1F);
			}
			++size;
		} catch (final BitArrayException e) {
		}
	}

	/**
	 * <p>
	 * Gets the bit at the given index.
	 * </p>
	 * @param i
	 *            The position in the bit array
	 * @return The bit value in a {@code boolean}
	 */
	public boolean getBit(final int i) {
		try {
			return ((1 << (i & 0x1F)) & (words[i / 32])) != 0;
		} catch (final BitArrayException e) {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		try {
			if (!(obj instanceof BitArray))
				return false;
			final BitArray other = (BitArray) obj;
			return this.size == other.size && Arrays.equals(this.words, other.words);
		} catch (final BitArrayException e) {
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
			return 31 * this.size + Arrays.hashCode(this.words);
		} catch (final BitArrayException e) {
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

			final StringBuilder result = new StringBuilder(size);
			for (int i = 0; i < size; i++) {
				if ((i & 0x07) == 0) {
					result.append(' ');
				}
				result.append(getBit(i) ? 'X' : '.');
			}
			return result.toString();
		} catch (final BitArrayException e) {
			return null;
		}
	}

	@Override
	public Object clone() {
		try {
			return new BitArray(this.size, this.words.clone());
		} catch (final BitArrayException e) {
			return null;
		}
	}
}
