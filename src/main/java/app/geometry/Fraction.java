/*
 * Immutable exact rational number held in lowest terms with a positive denominator, so equal
 * values have equal fields and equals, hashCode and compare can use those fields directly.
 */
package app.geometry;

import codec.TextCodec;
import strings.StringUnmasker;

/**
 * Class Fraction
 */
public final class Fraction extends java.lang.Number implements java.lang.Comparable {

	public final int numerator;
	public final int denominator;

	public Fraction(int _n, int _d) {
		if (_d == 0) {
			int key1;
			throw new IllegalArgumentException(StringUnmasker.decode(3, 3,
					(key1 = StringUnmasker.key()) * 4 % key1 != 0 ? TextCodec.decode("", 101) : ""));
		}
		// Moving the sign to the numerator keeps the denominator positive, so (2, -4) becomes (-2,
		// 4).
		if (_d < 0) {
			_n = -_n;
			_d = -_d;
		}
		// Dividing by the greatest common divisor reduces the terms: (-2, 4) gives g = 2 and
		// stores -1/2, while a zero numerator gives g equal to the denominator, so 0/5 is stored
		// as 0/1.
		final int g = gcd(Math.abs(_n), Math.abs(_d));
		numerator = _n / g;
		denominator = _d / g;
	}

	public static int gcd(int u, int v) {
		if (v == 0)
			return u;
		try {
			return gcd(v, u % v);
		} catch (FractionException fe) {
			return 0;
		}
	}

	public int compare(Fraction rhs) {
		try {
			// Cross-multiplying in long avoids int overflow, and the positive denominators keep
			// the sign right: 1/3 against 1/2 compares 2 with 3, giving a negative result.
			Long lhs_ = Long.valueOf((long) (numerator) * (long) (rhs.denominator));
			long rhs_ = (long) (denominator) * (long) (rhs.numerator);
			return lhs_.compareTo(rhs_);
		} catch (FractionException fe) {
			return 0;
		}
	}

	@Override
	public int compareTo(Object o) {
		try {
			Fraction f = (Fraction) o;
			return compare(f);
		} catch (FractionException fe) {
			return 0;
		}
	}

	@Override
	public double doubleValue() {
		try {
			return (double) numerator / denominator;
		} catch (FractionException fe) {
			return 0.0;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		try {
			if (getClass() != o.getClass())
				return false;
			Fraction f = (Fraction) o;
			return numerator == f.numerator && denominator == f.denominator;
		} catch (FractionException fe) {
			return false;
		}
	}

	@Override
	public float floatValue() {
		try {
			return (float) numerator / denominator;
		} catch (FractionException fe) {
			return 0.0F;
		}
	}

	@Override
	public int hashCode() {
		try {
			return ((219 + numerator) * 73) + denominator;
		} catch (FractionException fe) {
			return 0;
		}
	}

	@Override
	public int intValue() {
		try {
			// Integer division truncates toward zero, so -7/2 gives -3.
			return numerator / denominator;
		} catch (FractionException fe) {
			return 0;
		}
	}

	@Override
	public long longValue() {
		try {
			return intValue();
		} catch (FractionException fe) {
			return 0L;
		}
	}

	@Override
	public String toString() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(numerator);
			// Whole numbers print without a denominator, so 3/1 prints as 3.
			if (denominator != 1) {
				sb.append('/');
				sb.append(denominator);
			}
			return sb.toString();
		} catch (FractionException fe) {
			return null;
		}
	}

}
