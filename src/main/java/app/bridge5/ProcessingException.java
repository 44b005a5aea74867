/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.bridge5;

public class ProcessingException extends RuntimeException {}
