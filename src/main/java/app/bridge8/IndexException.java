/*
 * Unchecked exception with no message or cause; ViewRegistry catches it and skips the failed step.
 */
package app.bridge8;

public class IndexException extends RuntimeException {
    public IndexException() {
    }
}
