/*
 * Runtime exception with only the default constructor, so no message.
 */
package app.cache.core.auth;

public class AuthException extends RuntimeException {}
