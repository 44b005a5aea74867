/*
 * Unchecked exception; PositiveOperator.compare catches it and returns 0.
 */
package app.rules2;

public class PositiveException extends RuntimeException {
}
