/*
 * Plain RuntimeException subclass; callers can catch it apart from other runtime errors.
 */
package app.artifact.proto;

public class ProtoStateException extends RuntimeException {
}
