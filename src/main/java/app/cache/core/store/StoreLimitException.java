/*
 * Unchecked exception declaring nothing; construction takes no arguments at all.
 */
package app.cache.core.store;

public class StoreLimitException extends RuntimeException {}
