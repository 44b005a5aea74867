package app.bridge.api.providers;

/**
 * Takes the error that a script reports.
 */
public interface ErrorProvider {
    void executeError(int code, String error);
}
