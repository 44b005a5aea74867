/*
 * Unchecked exception that declares no constructors, fields or methods of its own.
 */
package app.artifact.proto;

public class ProtoIndexException extends RuntimeException {
}
