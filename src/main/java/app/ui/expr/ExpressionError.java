/*
 * Declares an unchecked exception with no message or state of its own.
 */
package app.ui.expr;

public class ExpressionError extends RuntimeException {}
