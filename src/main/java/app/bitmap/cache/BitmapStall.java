package app.bitmap.cache;

public class BitmapStall extends RuntimeException {

}
