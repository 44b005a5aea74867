/*
 * Unchecked exception type with no message or cause, only a no-argument constructor.
 */
package com.salesforce.marketingcloud.events.predicates;

public class ComparisonPredicateException extends RuntimeException {
  public ComparisonPredicateException() {
  }
}
