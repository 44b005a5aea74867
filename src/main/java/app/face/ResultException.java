/*
 * Unchecked exception type that declares no members of its own.
 */
package app.face;

public class ResultException extends RuntimeException {
}
