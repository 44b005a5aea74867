/*
 * Unchecked exception type declaring nothing beyond RuntimeException's own members.
 */
package app.cache.core.push;

public class PushTimeoutException extends RuntimeException {}
