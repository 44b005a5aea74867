/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.pages.load;

public class PageLoadException extends RuntimeException {
}
