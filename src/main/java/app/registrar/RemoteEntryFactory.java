package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.registrar.impl.RegistrarWrapper;
import app.remote.RemoteModelImpl;
import app.remote.RemoteModelRegistry;

/**
 * Singleton component factory that produces a RemoteEntry pairing the RemoteModelImpl class with
 * the container's provider for RegistrarWrapper. SetRegistryFactory gathers entries like this one
 * into RemoteModelRegistry. A CloseException yields null.
 */
public final class RemoteEntryFactory implements ComponentRegistrar {
    public static final RemoteEntryFactory INSTANCE;

    static {
        RemoteEntryFactory instance = null;
        try {
            instance = new RemoteEntryFactory();
        } catch (CloseException e) {
        }
        INSTANCE = instance;
    }

    public RemoteEntryFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new RemoteModelRegistry.RemoteEntry(RemoteModelImpl.class, componentContainer.getProvider(RegistrarWrapper.class));
        } catch (CloseException e) {
            return null;
        }
    }
}
