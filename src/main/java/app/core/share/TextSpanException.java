/*
 * Unchecked exception with no message or cause of its own.
 */
package app.core.share;

public class TextSpanException extends RuntimeException {

}
