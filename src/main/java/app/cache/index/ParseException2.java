/*
 * Stateless implementation of the empty interface; ServiceFactory creates its instances.
 */
package app.cache.index;

public final class ParseException2
	implements SafeCallException {
}
