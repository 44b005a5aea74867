/*
 * Defines a message-less unchecked exception built through the no-argument superclass constructor.
 */
package app.animation;

public class InterpolationError extends RuntimeException {
    public InterpolationError() {
        super();
    }
}
