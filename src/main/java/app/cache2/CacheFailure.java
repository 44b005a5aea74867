/*
 * Unchecked exception that WebCache's methods catch and silently ignore.
 */
package app.cache2;

public class CacheFailure extends RuntimeException {
}
