/*
 * Defines an unchecked exception whose only constructor passes nothing to RuntimeException.
 */
package app.animation;

public class KeyframeSetError extends RuntimeException {
    public KeyframeSetError() {
        super();
    }
}
