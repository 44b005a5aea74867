/*
 * Tests predicate evaluation. Integer, double and boolean predicates compare two operands and may
 * convert a string operand to a number. CompositePredicate is true only when all of its parts are
 * true, and AnyPredicate is true when at least one is.
 */
package com.salesforce.marketingcloud.events.predicates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.salesforce.marketingcloud.events.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trigger rules: comparisons convert their operands, AND needs all, OR needs one. */
@RunWith(RobolectricTestRunner.class)
public class PredicatesTest {

  @Test
  public void comparisonsAndCompositesEvaluate() {
    // The string "3" is converted to a number before being compared with 4.0.
    Predicate lessThan = new IntegerPredicate("3", g_2.a.c, 4.0);
    Predicate atLeast = new DoublePredicate(2.5, g_2.a.f, "2.5");
    // "three" cannot be read as a number, so this predicate evaluates false rather than throwing.
    Predicate unreadable = new IntegerPredicate("three", g_2.a.a, 3);
    Predicate booleanNotEqual = new BooleanPredicate(true, g_2.a.b_3, false);

    assertTrue(lessThan.evaluateAndLog());
    assertTrue(atLeast.evaluateAndLog());
    assertFalse(unreadable.evaluateAndLog());
    assertTrue(booleanNotEqual.evaluateAndLog());

    assertTrue(new CompositePredicate(lessThan, atLeast).evaluateAndLog());
    // One false part, the unreadable one, makes the composite false.
    assertFalse(new CompositePredicate(lessThan, unreadable).evaluateAndLog());
    // ALWAYS_FALSE and the unreadable predicate are both false, so only atLeast makes this true.
    assertTrue(new AnyPredicate(unreadable, Predicate.ALWAYS_FALSE, atLeast).evaluateAndLog());
    assertFalse(new AnyPredicate(unreadable, Predicate.ALWAYS_FALSE).evaluateAndLog());
  }
}
