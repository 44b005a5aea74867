/*
 * Plain runtime exception built without message or cause, needing no throws clause.
 */
package app.artifact.proto;

public class UtfFailure extends RuntimeException {
    public UtfFailure() {
        super();
    }
}
