/*
 * Message-less unchecked exception, so any catch must match on this exact type.
 */
package app.artifact.proto;

public class EncodeFailure extends RuntimeException {
    public EncodeFailure() {
        super();
    }
}
