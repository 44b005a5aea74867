/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.cache.core.store;

public class ResultCallbackException extends RuntimeException {
}
