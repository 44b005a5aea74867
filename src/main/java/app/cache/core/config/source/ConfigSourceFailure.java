/*
 * Unchecked failure marker with no message, cause or custom state.
 */
package app.cache.core.config.source;

public class ConfigSourceFailure extends RuntimeException {}
