/*
 * Empty RuntimeException subclass, created only through its implicit no-argument constructor.
 */
package app.artifact.proto;

public class ProtoValueException extends RuntimeException {
}
