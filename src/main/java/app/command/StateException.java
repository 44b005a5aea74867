/*
 * Unchecked exception with no fields; Descriptor.toString catches it and returns null.
 */
package app.command;

public class StateException extends RuntimeException {}
