/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.core.share;

public class ShareFailure extends RuntimeException {
}
