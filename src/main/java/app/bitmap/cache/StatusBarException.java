package app.bitmap.cache;

public class StatusBarException extends RuntimeException {

}
