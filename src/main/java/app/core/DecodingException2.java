/*
 * Unchecked exception with no fields, message or behaviour of its own.
 */
package app.core;

public class DecodingException2 extends RuntimeException {}
