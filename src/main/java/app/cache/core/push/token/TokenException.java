/*
 * Runtime exception built without arguments; its message and cause are null.
 */
package app.cache.core.push.token;

public class TokenException extends RuntimeException {}
