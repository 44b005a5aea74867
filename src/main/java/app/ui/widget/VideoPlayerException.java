package app.ui.widget;

/**
 * Declares an unchecked exception with no message or state of its own.
 */
public class VideoPlayerException extends RuntimeException {
}
