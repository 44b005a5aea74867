/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.core.share;

public class ConfigEntryException extends RuntimeException {

}
