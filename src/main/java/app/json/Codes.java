package app.json;

/** The stage numbers of the enrollment commands (service 595) that a script calls. */
public enum Codes {
    CREATE_ENROLLMENT(1),
    UPDATE_ENROLLMENT(2),
    CHANGE_PIN(3),
    REQUEST_C2D(4),
    GENERATE_C2D(5);

    private final int code;

    Codes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
