package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.concurrent.ComponentHolder;
import app.registrar.impl.RegistrarWrapper;

/**
 * Singleton component factory that builds a RegistrarWrapper from the container's ComponentHolder.
 * RemoteEntryFactory later reaches this wrapper through a provider. A StateException yields null.
 */
public final class RegistrarFactory implements ComponentRegistrar {
    public static final RegistrarFactory INSTANCE;

    static {
        RegistrarFactory instance = null;
        try {
            instance = new RegistrarFactory();
        } catch (StateException e) {
        }
        INSTANCE = instance;
    }

    public RegistrarFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new RegistrarWrapper((ComponentHolder) componentContainer.get(ComponentHolder.class));
        } catch (StateException e) {
            return null;
        }
    }
}
