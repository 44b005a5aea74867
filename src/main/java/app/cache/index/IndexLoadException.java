/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package app.cache.index;

public class IndexLoadException
	extends RuntimeException {
}
