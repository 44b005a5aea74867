/*
 * Unchecked exception with no state of its own; BaseConverter methods return null when it occurs.
 */
package app.bridge3;

public class CodecFailure extends RuntimeException {
}
