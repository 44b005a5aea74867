/*
 * Declares an unchecked exception type with no members of its own.
 */
package app.parse.mapping;

public class EventSink
	extends RuntimeException {
}
