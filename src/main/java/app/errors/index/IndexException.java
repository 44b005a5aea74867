/*
 * Unchecked exception carrying no message, cause or fields of its own.
 */
package app.errors.index;

public class IndexException extends RuntimeException {}
