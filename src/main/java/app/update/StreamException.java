/*
 * Unchecked exception that CountingInputStream turns into a read result of zero.
 */
package app.update;

public class StreamException extends RuntimeException {
}
