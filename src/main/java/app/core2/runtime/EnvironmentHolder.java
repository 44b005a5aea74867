package app.core2.runtime;

import app.config.Environment;

// The environment that the session runs in, when one is chosen; else the configuration's own parameters apply.
public final class EnvironmentHolder {
    private static Environment current;

    public static Environment getCurrent() {
        return current;
    }
}
