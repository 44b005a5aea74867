/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.net.cache;

public class CacheFailure extends RuntimeException {
}
