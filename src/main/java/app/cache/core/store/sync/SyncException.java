/*
 * Unchecked marker exception; nothing is stored when one is created.
 */
package app.cache.core.store.sync;

public class SyncException extends RuntimeException {}
