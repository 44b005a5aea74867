/*
 * Unchecked exception with no fields, message or constructors beyond the defaults.
 */
package app.configuration.crypto;

public class EncodingException extends RuntimeException {}
