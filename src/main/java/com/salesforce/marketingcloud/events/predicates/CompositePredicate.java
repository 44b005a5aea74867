/*
 * Logical AND over several predicates that stops at the first false child.
 */
package com.salesforce.marketingcloud.events.predicates;

import strings.StringTableA;
import app.strings.StringHelper;

public class CompositePredicate extends Predicate {

  public final Predicate[] predicates;

  public CompositePredicate(Predicate... predicates) {
    this.predicates = predicates;
  }

  @Override public boolean evaluate() {
    try {
      for (Predicate predicate : predicates) {
        // evaluateAndLog caches each child's result, so evaluating the composite again reuses
        // earlier child outcomes; an empty array yields true.
        if (!predicate.evaluateAndLog()) return false;
      }

      return true;
    } catch (CompositePredicateException e) {
      return false;
    }
  }

  @Override public String describe() {
    int key = StringTableA.key();
    return StringTableA.decode(4, 71, key * 4 % key == 0 ? "" : StringHelper.decode("", 1));
  }
}
