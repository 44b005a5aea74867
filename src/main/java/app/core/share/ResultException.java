/*
 * Unchecked exception carrying no message, cause or extra fields.
 */
package app.core.share;

public class ResultException extends RuntimeException {

}
