/*
 * Runtime exception with no fields, so instances carry no message.
 */
package app.cache.core.push;

public class PushRegistrationException extends RuntimeException {}
