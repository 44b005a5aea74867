package app.bitmap.cache;

public class BitmapIssue extends RuntimeException {

}
