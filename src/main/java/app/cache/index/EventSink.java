/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package app.cache.index;

public class EventSink
	extends RuntimeException {
}
