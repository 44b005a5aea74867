/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package app.parse.mapping;

public class FallbackException
	extends RuntimeException {
}
