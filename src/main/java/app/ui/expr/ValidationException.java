/*
 * Unchecked exception declaring no fields or constructors beyond the default one.
 */
package app.ui.expr;

public class ValidationException extends RuntimeException {}
