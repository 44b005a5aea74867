/*
 * Unchecked exception that each Tokenizer method catches, returning 0, false or null.
 */
package app.text;

public class TokenException extends RuntimeException {
}
