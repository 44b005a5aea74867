/*
 * Unchecked exception caught in NumericOperand, whose methods then return 0, null or false.
 */
package app.rules2;

public class NumericValueException extends RuntimeException {
}
