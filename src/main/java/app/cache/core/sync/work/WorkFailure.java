/*
 * Unchecked failure type whose message and cause are both null.
 */
package app.cache.core.sync.work;

public class WorkFailure extends RuntimeException {}
