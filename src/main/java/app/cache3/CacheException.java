/*
 * Unchecked exception type for cache failures; it declares no members of its own.
 */
package app.cache3;

public class CacheException extends RuntimeException {

}
