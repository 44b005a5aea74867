/*
 * Declares an unchecked exception type with no members of its own.
 */
package api.mapping;

public class UpdateException
	extends RuntimeException {
}
