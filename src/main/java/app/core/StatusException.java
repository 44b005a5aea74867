package app.core;

/**
 * A failure that carries a status code (the session's ErrorCodeException is one): the update task reads its code.
 */
public abstract class StatusException extends RuntimeException {
    public abstract int getCode();
}
