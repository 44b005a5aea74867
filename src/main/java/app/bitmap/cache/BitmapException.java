package app.bitmap.cache;

public class BitmapException extends RuntimeException {

}
