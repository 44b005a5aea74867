/*
 * Unchecked exception that ByteResultHandler catches and discards around its listener and
 * encryption calls.
 */
package app.bridge3;

public class ByteException extends RuntimeException {
}
