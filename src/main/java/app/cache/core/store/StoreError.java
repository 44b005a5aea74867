/*
 * Unchecked error type extending RuntimeException, not Error, with no members.
 */
package app.cache.core.store;

public class StoreError extends RuntimeException {}
