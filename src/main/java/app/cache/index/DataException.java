/*
 * Declares an unchecked exception type with no members of its own.
 */
package app.cache.index;

public class DataException
	extends RuntimeException {
}
