/*
 * An unchecked exception with only the default constructor, carrying no message.
 */
package app.bridge8;

public class UiThreadException extends RuntimeException {
}
