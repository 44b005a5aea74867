package app.bitmap.cache;

public class PortException extends RuntimeException {

}
