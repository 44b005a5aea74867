/*
 * Message-less unchecked exception; only its type distinguishes it from the other failure classes.
 */
package app.artifact.proto;

public class WireFailure extends RuntimeException {
    public WireFailure() {
        super();
    }
}
