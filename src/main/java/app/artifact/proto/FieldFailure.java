/*
 * Unchecked exception whose no-argument constructor leaves both message and cause null.
 */
package app.artifact.proto;

public class FieldFailure extends RuntimeException {
    public FieldFailure() {
        super();
    }
}
