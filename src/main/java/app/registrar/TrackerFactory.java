package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.concurrent.CleanerRegistry;

/**
 * Singleton component factory whose create ignores the container and calls
 * CleanerRegistry.createCleaner, so each call starts a new registry with its own daemon thread.
 */
public final class TrackerFactory implements ComponentRegistrar {
    public static final TrackerFactory INSTANCE;

    static {
        TrackerFactory instance = null;
        try {
            instance = new TrackerFactory();
        } catch (LoaderException e) {
        }
        INSTANCE = instance;
    }

    public TrackerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return CleanerRegistry.createCleaner();
    }
}
