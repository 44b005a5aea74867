package app.core2;

public class ErrorCodeException extends RuntimeException {

    public final int code;


    public ErrorCodeException(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

}
