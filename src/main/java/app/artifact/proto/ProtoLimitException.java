/*
 * RuntimeException subclass with only the implicit no-argument constructor and no fields.
 */
package app.artifact.proto;

public class ProtoLimitException extends RuntimeException {
}
