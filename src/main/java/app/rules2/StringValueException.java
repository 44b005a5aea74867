/*
 * Unchecked exception caught in DateOperand, whose methods then return 0, null or false.
 */
package app.rules2;

public class StringValueException extends RuntimeException {
}
