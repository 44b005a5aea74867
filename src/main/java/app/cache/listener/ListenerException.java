/*
 * Unchecked exception type for listener failures; it declares no members of its own.
 */
package app.cache.listener;

public class ListenerException extends RuntimeException {

}
