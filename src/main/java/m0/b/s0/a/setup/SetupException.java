/*
 * Unchecked exception type that declares no members of its own.
 */
package m0.b.s0.a.setup;

public class SetupException extends RuntimeException {
}
