/*
 * Runtime exception built with no arguments, so it carries no details.
 */
package app.cache.core.config.source;

public class ConfigSourceException extends RuntimeException {}
