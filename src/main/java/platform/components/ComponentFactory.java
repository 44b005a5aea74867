package platform.components;

/**
 * Builds one component from the others that a container holds: Firebase's ComponentFactory (served:
 * firebase-components) under this name, handed Firebase's container as a ComponentContainer.
 */
public interface ComponentFactory extends com.google.firebase.components.ComponentFactory<Object> {

    Object create(ComponentContainer container);

    @Override
    default Object create(com.google.firebase.components.ComponentContainer container) {
        return create(new ComponentContainer() {
            public <T> T get(Class<T> type) {
                return container.get(type);
            }
        });
    }
}
