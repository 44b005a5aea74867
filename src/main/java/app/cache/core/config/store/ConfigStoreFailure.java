/*
 * Unchecked failure type, constructed without arguments and holding no data.
 */
package app.cache.core.config.store;

public class ConfigStoreFailure extends RuntimeException {}
