/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.files.list.parse;

public class FileParseStateException extends RuntimeException {
}
