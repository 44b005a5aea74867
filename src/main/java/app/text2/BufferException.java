/*
 * Unchecked exception type for buffer failures; it declares no members of its own.
 */
package app.text2;

public class BufferException extends RuntimeException {

}
