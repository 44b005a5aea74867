/*
 * Unchecked exception carrying no state or message of its own.
 */
package app.artifact.proto;

public class ProtoTypeException extends RuntimeException {
}
