/*
 * Singleton component factory that builds ErrorMessages from the container's ComponentHolder. A
 * ConfigException yields null, and INSTANCE also stays null if its own construction throws one.
 */
package app.registrar;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;
import app.concurrent.ComponentHolder;
import vision.common.errors.ErrorMessages;

public final class ModelHolderFactory implements ComponentRegistrar {
    public static final ModelHolderFactory INSTANCE;

    static {
        ModelHolderFactory instance = null;
        try {
            instance = new ModelHolderFactory();
        } catch (ConfigException e) {
        }
        INSTANCE = instance;
    }

    public ModelHolderFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new ErrorMessages((ComponentHolder) componentContainer.get(ComponentHolder.class));
        } catch (ConfigException e) {
            return null;
        }
    }
}
