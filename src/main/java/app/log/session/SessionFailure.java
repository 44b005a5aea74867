package app.log.session;

import app.codec.LogLevel;

/**
 * A failure that a session keeps, with its level.
 */
public class SessionFailure {
    public final Throwable cause;
    public final LogLevel status;

    public SessionFailure(Throwable cause, LogLevel status) {
        this.cause = cause;
        this.status = status;
    }
}
