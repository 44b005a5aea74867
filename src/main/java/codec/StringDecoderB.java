/*
 * Static-only helpers: the three decode overloads take one or two ints before or after the string,
 * and all return the string unchanged. key, nextKey, nextSeed, randomSeed and seed each call
 * StringHelper.randomOneToSeventyFive() on every invocation.
 */
package codec;

import app.strings.StringHelper;

public final class StringDecoderB {

	private StringDecoderB() {
	}

	public static String decode(String s, int i) {
		return s;
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}

	public static String decode(int i, String s) {
		return s;
	}

	public static int key() {
		return StringHelper.randomOneToSeventyFive();
	}

	public static int nextKey() {
		return StringHelper.randomOneToSeventyFive();
	}

	public static int nextSeed() {
		return StringHelper.randomOneToSeventyFive();
	}

	public static int randomSeed() {
		return StringHelper.randomOneToSeventyFive();
	}

	public static int seed() {
		return StringHelper.randomOneToSeventyFive();
	}
}
