/*
 * Declares an unchecked exception type with no members of its own.
 */
package app.cache.messages;

public class FileStore
	extends RuntimeException {
}
