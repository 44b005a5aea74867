/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.api.events;

public class ListenerException extends RuntimeException {
}
