/*
 * Unchecked exception that carries no message, cause or fields.
 */
package app.command;

public class IoException extends RuntimeException {}
