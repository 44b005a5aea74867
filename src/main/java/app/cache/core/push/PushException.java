/*
 * Unchecked marker exception with only the implicit no-argument constructor.
 */
package app.cache.core.push;

public class PushException extends RuntimeException {}
