/*
 * Unchecked exception carrying no text, so only its class tells it apart.
 */
package app.artifact.proto;

public class TagFailure extends RuntimeException {
    public TagFailure() {
        super();
    }
}
