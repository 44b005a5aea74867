/*
 * Unchecked exception; StringValue's apply and toString return null when it escapes them.
 */
package app.expr.ops;

public class StringOperandException extends RuntimeException {}
