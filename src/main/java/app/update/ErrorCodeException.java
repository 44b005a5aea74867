package app.update;

public class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(int i, String str) {
        super(str);
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }
}
