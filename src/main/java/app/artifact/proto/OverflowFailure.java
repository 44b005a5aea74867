/*
 * Carries no detail text, so only the type separates it from other failures.
 */
package app.artifact.proto;

public class OverflowFailure extends RuntimeException {
    public OverflowFailure() {
        super();
    }
}
