/*
 * Unchecked exception that Predicate.evaluateAndLog catches, leaving its result false.
 */
package com.salesforce.marketingcloud.events.predicates;

public class PredicateException extends RuntimeException {
  public PredicateException() {
  }
}
