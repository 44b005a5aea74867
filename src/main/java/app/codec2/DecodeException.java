/*
 * Unchecked, with only the default constructor, so it carries no message.
 */
package app.codec2;

public class DecodeException extends RuntimeException {

}
