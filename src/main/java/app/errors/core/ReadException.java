/*
 * Unchecked exception with no fields, message or constructors beyond the defaults.
 */
package app.errors.core;

public class ReadException extends RuntimeException {}
