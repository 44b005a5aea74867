package app.log.format.error;

public final class FormatException extends Exception {

    public FormatException(String msg) {
        super(msg);
    }
}
