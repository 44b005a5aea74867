/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package app.cache.core.config.listener;

public class ConfigListenerException extends RuntimeException {}
