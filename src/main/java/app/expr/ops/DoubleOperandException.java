/*
 * Unchecked exception; DoubleValue's methods return null when it escapes their bodies.
 */
package app.expr.ops;

public class DoubleOperandException extends RuntimeException {}
