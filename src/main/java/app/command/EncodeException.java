/*
 * Unchecked exception with no fields; IndexedLabel.toString catches it and returns null.
 */
package app.command;

public class EncodeException extends RuntimeException {}
