/*
 * Unchecked exception that CompositePredicate.evaluate catches, turning its result into false.
 */
package com.salesforce.marketingcloud.events.predicates;

public class CompositePredicateException extends RuntimeException {
  public CompositePredicateException() {
  }
}
