/*
 * Message-less runtime exception; its constructor only calls RuntimeException's no-argument form.
 */
package app.artifact.proto;

public class SchemaFailure extends RuntimeException {
    public SchemaFailure() {
        super();
    }
}
