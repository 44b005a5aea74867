/*
 * Unchecked exception; BooleanValue's apply, getValue and toString return null when it escapes
 * them.
 */
package app.expr.ops;

public class BooleanOperandException extends RuntimeException {}
