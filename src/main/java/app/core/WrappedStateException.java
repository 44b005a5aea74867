/*
 * IllegalStateException that keeps the wrapped throwable in its own field and returns it from
 * getCause.
 */
package app.core;

/**
 * Runtime exception, wrapping another exception.
 */
public class WrappedStateException
    extends IllegalStateException {
    /**
     * Only this field is returned by getCause.
     */
    public Throwable cause;

    public WrappedStateException(String mess, Throwable cause) {
        super(mess);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
