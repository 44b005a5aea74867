/*
 * Runtime exception with no fields; only its type distinguishes it.
 */
package app.cache.core.store;

public class StoreException extends RuntimeException {}
