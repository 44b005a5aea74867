/*
 * Plain unchecked exception; its no-argument constructor passes nothing to RuntimeException.
 */
package app.artifact.proto;

public class MessageFailure extends RuntimeException {
    public MessageFailure() {
        super();
    }
}
