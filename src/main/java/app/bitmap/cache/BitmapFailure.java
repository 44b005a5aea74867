package app.bitmap.cache;

public class BitmapFailure extends RuntimeException {

}
