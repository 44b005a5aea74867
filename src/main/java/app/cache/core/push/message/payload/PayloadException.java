/*
 * Unchecked marker exception with no message, cause or added fields.
 */
package app.cache.core.push.message.payload;

public class PayloadException extends RuntimeException {}
