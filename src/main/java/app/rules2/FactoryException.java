/*
 * Unchecked exception; OperandFactory.parseOperand catches it and returns null.
 */
package app.rules2;

public class FactoryException extends RuntimeException {
}
