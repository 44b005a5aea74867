/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package app.common.errors;

public class OuterException
	extends RuntimeException {
}
