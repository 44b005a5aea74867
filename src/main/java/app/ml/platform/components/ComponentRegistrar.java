package app.ml.platform.components;

import com.google.firebase.components.ComponentFactory;

/**
 * Builds one component from the others that a container holds: Firebase's ComponentFactory (served:
 * firebase-components) under this name, handed Firebase's container as a ComponentContainer.
 */
public interface ComponentRegistrar extends ComponentFactory<Object> {

    Object create(ComponentContainer container);

    @Override
    default Object create(com.google.firebase.components.ComponentContainer container) {
        return create(ComponentContainer.of(container));
    }
}
