/*
 * Unchecked exception with no detail message, so handlers must match on its type.
 */
package app.artifact.proto;

public class UnknownFieldFailure extends RuntimeException {
    public UnknownFieldFailure() {
        super();
    }
}
