/*
 * Unchecked exception that StateResolver catches, returning null in its place.
 */
package app.ui.state;

public class ReadException extends RuntimeException {
}
