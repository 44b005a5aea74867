/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.camera.preview;

public class SuppressedPreviewException extends RuntimeException {
}
