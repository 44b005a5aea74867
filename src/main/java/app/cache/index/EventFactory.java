/*
 * Unchecked exception that PredicateChecks catches to report false instead.
 */
package app.cache.index;

public class EventFactory
	extends RuntimeException {
}
