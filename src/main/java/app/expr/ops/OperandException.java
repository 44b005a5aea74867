/*
 * Unchecked exception; OperatorBase.operatorCode returns code 0 when one escapes it.
 */
package app.expr.ops;

public class OperandException extends RuntimeException {}
