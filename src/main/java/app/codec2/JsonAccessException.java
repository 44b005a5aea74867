/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.codec2;

public class JsonAccessException extends RuntimeException {

}
