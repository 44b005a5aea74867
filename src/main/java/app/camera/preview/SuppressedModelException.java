/*
 * Unchecked, with only the default constructor, so it carries no message.
 */
package app.camera.preview;

public class SuppressedModelException extends RuntimeException {
}
