package app.flow.status;

/** The code of a step that succeeded. */
public enum StatusCode {
    SUCCESS(0);

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
