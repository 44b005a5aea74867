package app.update;

import java.io.IOException;

/** A refused package or index (its code and message); ConfigurationSync's steps throw it as an IOException. */
public class ErrorCodeException extends IOException {
    public final int code;

    public ErrorCodeException(int i, String str) {
        super(str);
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }
}
