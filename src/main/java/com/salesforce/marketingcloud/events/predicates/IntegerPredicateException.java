/*
 * Unchecked exception that IntegerPredicate catches in convert and compare, yielding null or
 * false.
 */
package com.salesforce.marketingcloud.events.predicates;

public class IntegerPredicateException extends RuntimeException {
  public IntegerPredicateException() {
  }
}
