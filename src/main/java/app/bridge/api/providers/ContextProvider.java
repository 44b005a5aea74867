package app.bridge.api.providers;

/**
 * Hands a script the app's constants by name.
 */
public interface ContextProvider {
    String getConstant(String name);
}
