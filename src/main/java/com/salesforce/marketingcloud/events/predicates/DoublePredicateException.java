/*
 * Unchecked exception that DoublePredicate catches in convert and compare, yielding null or false.
 */
package com.salesforce.marketingcloud.events.predicates;

public class DoublePredicateException extends RuntimeException {
  public DoublePredicateException() {
  }
}
