/*
 * Unchecked exception with no message or cause, so only its type tells failures apart.
 */
package app.artifact.proto;

public class ByteStringFailure extends RuntimeException {
    public ByteStringFailure() {
        super();
    }
}
