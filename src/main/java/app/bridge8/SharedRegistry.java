/*
 * Keeps one SharedRegistry, created at class load, as a CacheMarker singleton reached through
 * getInstance.
 */
package app.bridge8;

import java.util.HashMap;

import app.api.CacheMarker;

public class SharedRegistry implements CacheMarker {
    public static SharedRegistry instance;

    static {
        try {
            // A StateException during construction is swallowed and leaves instance null.
            instance = new SharedRegistry();
        } catch (StateException e) {
        }
    }

    public SharedRegistry() {
        new HashMap<>();
    }

    public static SharedRegistry getInstance() {
        return instance;
    }
}
