/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.pages.form.source;

public class PageSourceStateException extends RuntimeException {
}
