/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.files.save;

public class SaveException extends RuntimeException {
}
