/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package app.cache.core.store.event.payload;

public class EventPayloadException extends RuntimeException {}
