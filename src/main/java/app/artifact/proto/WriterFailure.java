/*
 * Unchecked exception with null message and cause, so it is recognised only by class.
 */
package app.artifact.proto;

public class WriterFailure extends RuntimeException {
    public WriterFailure() {
        super();
    }
}
