/*
 * Compares two operands as ints along the same convert-then-compare path as the other typed
 * predicates. It supports the operators a, b_3, c, d, e_4 and f as equals, not equals, <, >, <=
 * and >=. Operands that cannot be parsed become null, and compare returns false for them.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import codec.StringDecoderB;
import strings.StringTableA;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class IntegerPredicate extends ComparisonPredicate<Integer> {

  public IntegerPredicate(Object leftOperand, com.salesforce.marketingcloud.events.g_2.a operator, Object rightOperand) {
    super(leftOperand, operator, rightOperand);
  }

  @Override public Integer convert(Object value) {
    try {
      return parseInteger(value);
    } catch (IntegerPredicateException e) {
      return null;
    }
  }

  @Override public boolean compare(Integer left, com.salesforce.marketingcloud.events.g_2.a operator, Integer right) {
    try {
      if (left == null || right == null) return false;
      switch (operator) {
        case a:
          // equals is used for a and b_3 because == on two Integer objects compares references,
          // which differ for values outside the small cached range.
          return left.equals(right);

        case b_3:
          return !left.equals(right);

        case c:
          return left < right;

        case d:
          return left > right;

        case e_4:
          return left <= right;

        case f:
          return left >= right;

        default: {
          int key = StringDecoderB.key();
          throw new UnsupportedOperationException(
              String.format(
                  Locale.ENGLISH,
                  StringDecoderB.decode(key * 3 % key == 0 ? "" : StringTableA.decode(74, 38, ""), 4, 72),
                  operator));
        }
      }
    } catch (IntegerPredicateException e) {
      return false;
    }
  }

  /**
   * Other Number types are truncated by intValue, e.g. Double 3.9 becomes 3 and then equals
   * Integer 3; strings must be plain integers, so "3.9" fails Integer.parseInt and yields null.
   */
  public Integer parseInteger(Object value) {
    Integer returning = null;
    if (value instanceof Integer) {
      returning = (Integer) value;
    } else if (value instanceof Number) {
      returning = ((Number) value).intValue();
    } else if (value instanceof String) {
      try {
        returning = Integer.parseInt((String) value);
      } catch (NumberFormatException e) {
      }
    }

    return returning;
  }
}
