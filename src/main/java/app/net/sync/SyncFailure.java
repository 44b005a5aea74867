/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.net.sync;

public class SyncFailure extends RuntimeException {
}
