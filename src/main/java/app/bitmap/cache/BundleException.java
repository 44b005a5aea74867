/*
 * Unchecked exception caught by SavedStateHolder's nested-bundle lookup and setter.
 */
package app.bitmap.cache;

public class BundleException extends RuntimeException {
}
