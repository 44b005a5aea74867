package gardetec;

/**
 * A runtime fault that Point2 catches.
 */
public class FileInfoDecodeException extends RuntimeException {
}
