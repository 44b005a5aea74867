package app.bridge8;

public class LoadException extends RuntimeException {
    public LoadException() {
    }
}
