/*
 * Unchecked exception, separate from the same-named type in api.mapping.
 */
package app.cache.index;

public class FileInfoDecodeException
	extends RuntimeException {
}
