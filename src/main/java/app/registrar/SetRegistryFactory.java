package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.remote.RemoteModelRegistry;

import java.util.Set;

/**
 * Singleton component factory that collects every RemoteEntry from the container's set and hands
 * them to RemoteModelRegistry, which indexes them by model class. A FactoryException yields null.
 */
public final class SetRegistryFactory implements ComponentRegistrar {
    public static final SetRegistryFactory INSTANCE;

    static {
        SetRegistryFactory instance = null;
        try {
            instance = new SetRegistryFactory();
        } catch (FactoryException e) {
        }
        INSTANCE = instance;
    }

    public SetRegistryFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            Set set = componentContainer.setOf(RemoteModelRegistry.RemoteEntry.class);
            return new RemoteModelRegistry(set);
        } catch (FactoryException e) {
            return null;
        }
    }
}
