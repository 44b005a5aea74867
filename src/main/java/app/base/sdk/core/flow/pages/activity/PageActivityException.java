/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.pages.activity;

public class PageActivityException extends RuntimeException {
}
