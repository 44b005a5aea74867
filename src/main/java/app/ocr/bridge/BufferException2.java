/*
 * Unchecked exception type that adds nothing beyond RuntimeException itself.
 */
package app.ocr.bridge;

public class BufferException2 extends RuntimeException {

}
