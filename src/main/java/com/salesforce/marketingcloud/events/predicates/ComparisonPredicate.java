/*
 * Base for typed two-operand predicates. The constructor keeps the raw operands and operator and
 * formats them once into description. evaluate converts both operands with the subclass's convert
 * and hands them to its compare. Any exception from conversion or comparison is logged under
 * LOG_TAG2 and reported as false, so a bad operand or an unsupported operator never escapes
 * evaluate.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import codec.StringDecoderE;
import strings.ConfigException;
import strings.StringTableA;
import strings.StringTableG;
import tables.StringTableGA;

@SuppressLint("UnknownNullness")
public abstract class ComparisonPredicate<T> extends Predicate {

  public static final String LOG_TAG2;

  public final Object leftOperand;
  public final com.salesforce.marketingcloud.events.g_2.a operator;
  public final Object rightOperand;
  public final String description;

  static {
    int key = StringTableG.key();
    LOG_TAG2 =
        com.salesforce.marketingcloud.g_2.a(
            StringTableG.decode(113, 3, key * 4 % key != 0 ? ConfigException.decode(12, 50, "") : ""));
  }

  public ComparisonPredicate(Object leftOperand, com.salesforce.marketingcloud.events.g_2.a operator, Object rightOperand) {
    this.leftOperand = leftOperand;
    this.operator = operator;
    this.rightOperand = rightOperand;
    int key = StringDecoderE.key();
    // Built eagerly so describe returns the same text on every call without reformatting.
    description =
        String.format(
            StringDecoderE.decode(3, key * 4 % key != 0 ? StringTableGA.decode(22, "") : ""),
            leftOperand, operator, rightOperand);
  }

  public abstract T convert(Object value);

  public abstract boolean compare(T left, com.salesforce.marketingcloud.events.g_2.a op, T right);

  /**
   * Marked final so subclasses customise only convert and compare.
   */
  @Override public final boolean evaluate() {
    try {
      return compare(convert(leftOperand), operator, convert(rightOperand));
    } catch (Exception e) {
      int key = StringTableA.key();
      com.salesforce.marketingcloud.g_2.b(
          LOG_TAG2,
          e,
          StringTableA.decode(3, 114, key * 4 % key != 0 ? StringTableA.decode(41, 125, "") : ""),
          new Object[0]);

      return false;
    }
  }

  @Override public String describe() {
    return description;
  }
}
