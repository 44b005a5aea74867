/*
 * Runtime exception created without arguments, so it carries no details.
 */
package app.cache.core.push.message.payload;

public class PayloadParseException extends RuntimeException {}
