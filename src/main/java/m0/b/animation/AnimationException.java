package m0.b.animation;

/**
 * Caught by the animator factory methods.
 */
public class AnimationException extends RuntimeException {
    public AnimationException() {
        super();
    }
}
