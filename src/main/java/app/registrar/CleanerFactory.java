/*
 * Singleton component factory that builds a CleanerSupport around the container's CleanerRegistry.
 * The registry is looked up on each create call, but CleanerSupport does not keep it. A
 * ParseException2 during that call yields null.
 */
package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.concurrent.CleanerRegistry;
import app.concurrent.CleanerSupport;

public final class CleanerFactory implements ComponentRegistrar {
    public static final CleanerFactory INSTANCE;

    static {
        CleanerFactory instance = null;
        try {
            instance = new CleanerFactory();
        } catch (ParseException2 e) {
        }
        INSTANCE = instance;
    }

    public CleanerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new CleanerSupport((CleanerRegistry) componentContainer.get(CleanerRegistry.class));
        } catch (ParseException2 e) {
            return null;
        }
    }
}
