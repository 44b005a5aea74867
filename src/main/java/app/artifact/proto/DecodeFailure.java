/*
 * Unchecked runtime exception built without a message, so callers need not declare it.
 */
package app.artifact.proto;

public class DecodeFailure extends RuntimeException {
    public DecodeFailure() {
        super();
    }
}
