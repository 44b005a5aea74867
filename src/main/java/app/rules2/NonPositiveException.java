/*
 * Unchecked exception; NonPositiveOperator.compare catches it and returns 0.
 */
package app.rules2;

public class NonPositiveException extends RuntimeException {
}
