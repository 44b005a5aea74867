/*
 * Runtime failure marker declaring no fields or methods of its own.
 */
package app.cache.core.push.message.sender;

public class SenderFailure extends RuntimeException {}
