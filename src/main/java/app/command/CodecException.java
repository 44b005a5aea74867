/*
 * Unchecked exception with no fields; Window2.toString catches it and returns null.
 */
package app.command;

public class CodecException extends RuntimeException {}
