/*
 * Unchecked exception that BooleanPredicate catches to return null or false.
 */
package com.salesforce.marketingcloud.events.predicates;

public class BooleanPredicateException extends RuntimeException {
  public BooleanPredicateException() {
  }
}
