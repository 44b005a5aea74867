package app.bitmap;

/**
 * Class BitmapException
 */
public class BitmapException extends RuntimeException {
}
