/*
 * Runtime failure marker with no message, cause or custom data.
 */
package app.cache.core.store.error;

public class StoreFailure extends RuntimeException {}
