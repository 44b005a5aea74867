/*
 * RuntimeException subclass with no message or cause, so callers need not declare it.
 */
package app.artifact.proto;

public class ReaderFailure extends RuntimeException {
    public ReaderFailure() {
        super();
    }
}
