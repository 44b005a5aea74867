/*
 * Unchecked exception; NonNegativeOperator.compare catches it and returns 0.
 */
package app.rules2;

public class NonNegativeException extends RuntimeException {
}
