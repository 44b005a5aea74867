/*
 * Unchecked exception with no added state, so callers need not declare it.
 */
package app.bridge5;

public class ValidationException extends RuntimeException {}
