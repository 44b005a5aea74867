/*
 * Unchecked exception type for cache runtime failures; it declares no members of its own.
 */
package app.cache3;

public class CacheRuntimeException extends RuntimeException {

}
