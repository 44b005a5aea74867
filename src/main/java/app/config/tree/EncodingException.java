/*
 * Unchecked exception that CardsToShow catches and turns into false or 0.
 */
package app.config.tree;

public class EncodingException extends RuntimeException {
}
