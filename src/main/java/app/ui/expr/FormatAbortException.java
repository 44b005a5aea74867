/*
 * Unchecked exception with no members of its own; catching it makes the formatter's entry points
 * return null.
 */
package app.ui.expr;

public class FormatAbortException extends RuntimeException {}
