package app.bitmap.cache;

public class Base64Exception extends RuntimeException {

}
