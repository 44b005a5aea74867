/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.files;

public class FilesException extends RuntimeException {
}
