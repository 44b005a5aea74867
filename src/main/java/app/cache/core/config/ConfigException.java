/*
 * Unchecked marker exception; construction takes no arguments and stores nothing.
 */
package app.cache.core.config;

public class ConfigException extends RuntimeException {}
