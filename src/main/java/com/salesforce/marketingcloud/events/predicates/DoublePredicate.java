/*
 * Compares two operands numerically as doubles. ComparisonPredicate.evaluate converts each operand
 * through parseDouble and passes both to compare, which maps the operators a, b_3, c, d, e_4 and f
 * to ==, !=, <, >, <= and >=. An operand that cannot be read as a number becomes null and makes
 * compare return false.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import tables.StringTableGA;
import app.strings.StringHelper;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class DoublePredicate extends ComparisonPredicate<Double> {

  public DoublePredicate(Object leftOperand, com.salesforce.marketingcloud.events.g_2.a operator, Object rightOperand) {
    super(leftOperand, operator, rightOperand);
  }

  @Override public Double convert(Object value) {
    try {
      return parseDouble(value);
    } catch (DoublePredicateException e) {
      return null;
    }
  }

  @Override public boolean compare(Double left, com.salesforce.marketingcloud.events.g_2.a operator, Double right) {
    if (left == null || right == null) return false;
    try {
      // Unboxed to primitives so == and != compare values rather than Double references; NaN,
      // parsed from the string "NaN", makes every operator except b_3 false.
      double leftValue = left;
      double rightValue = right;
      switch (operator) {
        case a:
          return leftValue == rightValue;

        case b_3:
          return leftValue != rightValue;

        case c:
          return leftValue < rightValue;

        case d:
          return leftValue > rightValue;

        case e_4:
          return leftValue <= rightValue;

        case f:
          return leftValue >= rightValue;

        default: {
          int key = StringTableGA.key();
          throw new UnsupportedOperationException(
              String.format(
                  Locale.ENGLISH,
                  StringTableGA.decode(5, key * 2 % key == 0 ? "" : StringHelper.decode("", 26)),
                  operator));
        }
      }
    } catch (DoublePredicateException e) {
      return false;
    }
  }

  /**
   * Any Number is widened with doubleValue, e.g. Integer 3 becomes 3.0; strings go through
   * Double.parseDouble, so "2.5" gives 2.5 and "abc" gives null.
   */
  public Double parseDouble(Object value) {
    Double returning = null;
    if (value instanceof Double) {
      returning = (Double) value;
    } else if (value instanceof Number) {
      returning = ((Number) value).doubleValue();
    } else if (value instanceof String) {
      try {
        returning = Double.parseDouble((String) value);
      } catch (NumberFormatException e) {
      }
    }

    return returning;
  }
}
