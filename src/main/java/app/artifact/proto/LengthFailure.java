/*
 * RuntimeException subclass carrying no detail, so its type alone signals this failure.
 */
package app.artifact.proto;

public class LengthFailure extends RuntimeException {
    public LengthFailure() {
        super();
    }
}
