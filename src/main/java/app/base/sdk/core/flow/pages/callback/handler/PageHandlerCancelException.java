/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.pages.callback.handler;

public class PageHandlerCancelException extends RuntimeException {
}
