/*
 * Unchecked exception that both SequenceLoader methods catch and turn into null.
 */
package app.config.api;

public class SequenceLoadException extends RuntimeException {}
