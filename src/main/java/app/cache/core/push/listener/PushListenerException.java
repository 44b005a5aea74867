/*
 * Runtime exception with no state; only its type tells it apart.
 */
package app.cache.core.push.listener;

public class PushListenerException extends RuntimeException {}
