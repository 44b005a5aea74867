/*
 * Unchecked exception caught in BooleanOperand, whose methods then return 0, null or false.
 */
package app.rules2;

public class BooleanValueException extends RuntimeException {
}
