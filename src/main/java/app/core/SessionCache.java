package app.core;

import app.bridge8.ConfigurationLoader;

// The screen controller of the activity that the session last started on.
public final class SessionCache {
    private static ConfigurationLoader controller;

    public static void attach(ConfigurationLoader loader) {
        controller = loader;
    }
}
