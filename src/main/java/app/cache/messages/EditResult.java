/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package app.cache.messages;

public class EditResult
	extends RuntimeException {
}
