/*
 * Declares an unchecked exception type with no members of its own.
 */
package app.cache.loader;

public class FallbackException
	extends RuntimeException {
}
