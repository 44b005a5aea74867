/*
 * Runtime exception with no members, so instances carry no details.
 */
package app.cache.core.store.index;

public class IndexException extends RuntimeException {}
