/*
 * Unchecked, with only the default constructor, so it carries no message.
 */
package app.cache.core.store;

public class ProgressCallbackException extends RuntimeException {
}
