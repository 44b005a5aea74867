/*
 * Unchecked exception; OperatorFactory.parseOperator catches it and returns null.
 */
package app.rules2;

public class LookupException extends RuntimeException {
}
