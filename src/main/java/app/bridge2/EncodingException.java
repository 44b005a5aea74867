/*
 * An unchecked exception with only the default constructor, carrying no message.
 */
package app.bridge2;

public class EncodingException extends RuntimeException {
}
