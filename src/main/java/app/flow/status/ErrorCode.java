package app.flow.status;

/** The code of a step that failed because its record lacks a field. */
public enum ErrorCode {
    MISSING_FIELD(1);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
