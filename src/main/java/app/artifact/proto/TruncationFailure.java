/*
 * RuntimeException subclass whose no-argument constructor records neither message nor cause.
 */
package app.artifact.proto;

public class TruncationFailure extends RuntimeException {
    public TruncationFailure() {
        super();
    }
}
