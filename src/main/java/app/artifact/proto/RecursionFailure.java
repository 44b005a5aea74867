/*
 * Unchecked exception built with no detail, so catches can only match its type.
 */
package app.artifact.proto;

public class RecursionFailure extends RuntimeException {
    public RecursionFailure() {
        super();
    }
}
