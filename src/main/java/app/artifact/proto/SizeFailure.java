/*
 * Unchecked exception with null message and cause, identified solely by its type.
 */
package app.artifact.proto;

public class SizeFailure extends RuntimeException {
    public SizeFailure() {
        super();
    }
}
