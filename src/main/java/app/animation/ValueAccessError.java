/*
 * Defines an unchecked exception type whose instances hold no message or cause.
 */
package app.animation;

public class ValueAccessError extends RuntimeException {
    public ValueAccessError() {
        super();
    }
}
