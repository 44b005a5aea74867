/*
 * Holds one DefaultCallback, created when the class loads, as a ConfigMarker singleton reached
 * through getInstance.
 */
package app.bridge8;

import app.api.ConfigMarker;

public class DefaultCallback implements ConfigMarker {
    public static DefaultCallback instance;

    static {
        // An InitException thrown during construction is swallowed and leaves instance null.
        try {
            instance = new DefaultCallback();
        } catch (InitException e) {
        }
    }

    public static DefaultCallback getInstance() {
        return instance;
    }
}
