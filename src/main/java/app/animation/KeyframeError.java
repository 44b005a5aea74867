/*
 * Defines an unchecked exception type that carries no message or cause.
 */
package app.animation;

public class KeyframeError extends RuntimeException {
    public KeyframeError() {
        super();
    }
}
