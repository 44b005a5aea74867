/*
 * Unchecked exception that StreamUtils catches while opening and copying streams.
 */
package app.bitmap.cache;

public class StreamException extends RuntimeException {
}
