/*
 * Unchecked exception; LessThanZeroOperator.compare catches it and returns 0.
 */
package app.rules2;

public class NegativeException extends RuntimeException {
}
