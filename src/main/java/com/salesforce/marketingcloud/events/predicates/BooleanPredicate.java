/*
 * Compares two operands as booleans for an event rule: ComparisonPredicate.evaluate passes each
 * raw operand through convert, which calls parseBoolean, then hands both results to compare. Only
 * the operators a and b_3 are handled. Any other operator makes compare throw
 * UnsupportedOperationException, which evaluate catches and turns into false. Operands that cannot
 * be converted become null, and compare returns false for them.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import codec.NumberDecoder;
import strings.ConfigException;
import strings.FileStore;
import strings.StringDecoder;
import app.strings.StringHelper;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class BooleanPredicate extends ComparisonPredicate<Boolean> {

  public BooleanPredicate(Object leftOperand, com.salesforce.marketingcloud.events.g_2.a operator, Object rightOperand) {
    super(leftOperand, operator, rightOperand);
  }

  @Override public Boolean convert(Object value) {
    try {
      return parseBoolean(value);
    } catch (BooleanPredicateException e) {
      return null;
    }
  }

  @Override public boolean compare(Boolean left, com.salesforce.marketingcloud.events.g_2.a operator, Boolean right) {
    // A null side means that operand was neither a Boolean nor a recognised string, so no operator
    // can match; e.g. Integer 1 against true gives false even under b_3.
    if (left == null || right == null) return false;
    try {
      switch (operator) {
        case a:
          return left == right;

        case b_3:
          return left != right;

        default: {
          int key = FileStore.key();
          throw new UnsupportedOperationException(
              String.format(Locale.ENGLISH,
                  FileStore.decode(key * 2 % key != 0 ? NumberDecoder.decode("", 47) : "", 5, 82),
                  operator));
        }
      }
    } catch (BooleanPredicateException e) {
      return false;
    }
  }

  /**
   * Accepts a Boolean as it is, or a String that matches one of two decoded texts ignoring case
   * (the first gives true, the second false); every other input, including null, returns null.
   */
  public Boolean parseBoolean(Object value) {
    Boolean returning = null;
    try {
      if (value instanceof Boolean) {
        returning = (Boolean) value;
      } else if (value instanceof String) {
        String string = (String) value;
        int key = ConfigException.key();
        if (ConfigException.decode(80, 4, key * 5 % key != 0 ? StringHelper.decode("", 18) : "")
            .equalsIgnoreCase(string)) {
          returning = true;
        } else {
          int falseKey = ConfigException.key();
          if (ConfigException.decode(124, 4, falseKey * 5 % falseKey != 0 ? StringDecoder.decode("", 41, 1) : "")
              .equalsIgnoreCase(string)) {
            returning = false;
          }
        }
      }
    } catch (BooleanPredicateException e) {
    }
    return returning;
  }
}
