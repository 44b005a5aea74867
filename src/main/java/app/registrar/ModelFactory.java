/*
 * Singleton component factory whose create ignores the container and builds a new
 * DirectSerialExecutor on each call. A ThreadException yields null.
 */
package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.concurrent.DirectSerialExecutor;

public final class ModelFactory implements ComponentRegistrar {
    public static final ModelFactory INSTANCE;

    static {
        ModelFactory instance = null;
        try {
            instance = new ModelFactory();
        } catch (ThreadException e) {
        }
        INSTANCE = instance;
    }

    public ModelFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new DirectSerialExecutor();
        } catch (ThreadException e) {
            return null;
        }
    }
}
