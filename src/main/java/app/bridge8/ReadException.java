/*
 * Unchecked exception type with only a no-argument constructor, so it carries no message or cause.
 */
package app.bridge8;

public class ReadException extends RuntimeException {
    public ReadException() {
    }
}
