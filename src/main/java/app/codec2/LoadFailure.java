/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.codec2;

public class LoadFailure extends RuntimeException {
}
