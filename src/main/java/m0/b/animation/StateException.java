/*
 * Unchecked exception with only a no-argument constructor, so it has no message or cause.
 */
package m0.b.animation;

public class StateException extends RuntimeException {
    public StateException() {
        super();
    }
}
