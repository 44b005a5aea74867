/*
 * Unchecked exception caught in TextOperand, whose methods then return 0 or false.
 */
package app.rules2;

public class TextValueException extends RuntimeException {
}
