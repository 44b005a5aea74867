/*
 * Unchecked exception carrying no message, cause or fields of its own.
 */
package app.errors.core;

public class LoadException extends RuntimeException {}
