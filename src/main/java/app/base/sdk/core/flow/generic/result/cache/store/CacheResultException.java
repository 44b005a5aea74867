/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.generic.result.cache.store;

public class CacheResultException extends RuntimeException {
}
