/*
 * Bare RuntimeException subtype, constructible only without a message or cause.
 */
package api.mapping;

public class TypedValueConversionException
	extends RuntimeException {
}
