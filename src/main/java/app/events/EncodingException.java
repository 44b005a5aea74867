/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package app.events;

public class EncodingException extends RuntimeException {

}
