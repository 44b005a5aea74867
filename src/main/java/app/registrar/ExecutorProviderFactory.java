/*
 * Singleton component factory that builds an ExecutorProvider around the container's provider for
 * DirectSerialExecutor. It passes a provider rather than an instance, so an executor is fetched
 * only when ExecutorProvider calls get(). A BindingException yields null.
 */
package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.concurrent.DirectSerialExecutor;
import app.concurrent.ExecutorProvider;

public final class ExecutorProviderFactory implements ComponentRegistrar {
    public static final ExecutorProviderFactory INSTANCE;

    static {
        ExecutorProviderFactory instance = null;
        try {
            instance = new ExecutorProviderFactory();
        } catch (BindingException e) {
        }
        INSTANCE = instance;
    }

    public ExecutorProviderFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new ExecutorProvider(componentContainer.getProvider(DirectSerialExecutor.class));
        } catch (BindingException e) {
            return null;
        }
    }
}
