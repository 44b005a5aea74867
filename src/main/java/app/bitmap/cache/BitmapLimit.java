package app.bitmap.cache;

public class BitmapLimit extends RuntimeException {

}
