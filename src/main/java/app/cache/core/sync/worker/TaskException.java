/*
 * Runtime exception with no state beyond RuntimeException's own members.
 */
package app.cache.core.sync.worker;

public class TaskException extends RuntimeException {}
