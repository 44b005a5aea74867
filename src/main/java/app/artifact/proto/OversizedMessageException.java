/*
 * Unchecked exception with no fields, message or extra behaviour.
 */
package app.artifact.proto;

public class OversizedMessageException extends RuntimeException {}
