/*
 * Unchecked exception type declaring no members of its own.
 */
package app.image.convert;

public class ResultException extends RuntimeException {
}
