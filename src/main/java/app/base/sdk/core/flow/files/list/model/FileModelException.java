/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.files.list.model;

public class FileModelException extends RuntimeException {
}
