/*
 * An unchecked exception with only the default constructor, carrying no message.
 */
package app.bridge5;

public class TransportException extends RuntimeException {}
