package app.client;

/** A failure of an ApiClient call; code is the client's error code that ErrorMapper maps. */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException() {
        this(0);
    }

    public ApiException(int code) {
        this.code = code;
    }
}
