/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package app.artifact.proto;

public class ProtoException extends RuntimeException {
}
