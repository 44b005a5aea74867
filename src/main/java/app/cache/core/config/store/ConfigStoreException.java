/*
 * Runtime exception declaring no members; only its type distinguishes it.
 */
package app.cache.core.config.store;

public class ConfigStoreException extends RuntimeException {}
