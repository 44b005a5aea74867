package app.codec4;

/**
 * Hears the messages of a running session and its end.
 */
public interface Listener {
    void onMessage(String message);

    void onClose();
}
