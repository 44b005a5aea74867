/*
 * Unchecked exception, unlike the same-named interface implementer in app.cache.index.
 */
package api.mapping;

public class ParseException2
	extends RuntimeException {
}
