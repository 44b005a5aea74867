/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.files.callback.handler;

public class FileHandlerCallbackException extends RuntimeException {
}
