/*
 * Unchecked, message-less exception that ArtifactInfo's methods catch, falling back to null, false
 * or no change.
 */
package app.artifact.proto;

public class ParseFailure2 extends RuntimeException {
    public ParseFailure2() {
        super();
    }
}
