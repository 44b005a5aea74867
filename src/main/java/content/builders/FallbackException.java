/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package content.builders;

public class FallbackException
	extends RuntimeException {
}
