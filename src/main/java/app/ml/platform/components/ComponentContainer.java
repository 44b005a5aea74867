package app.ml.platform.components;

import java.util.Set;

import app.ml.platform.inject.ComponentFactory;

/** Hands a registrar the components it builds on: one by type, all of a type, or a provider that makes one later. */
public interface ComponentContainer {

    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    <T> ComponentFactory<T> getProvider(Class<T> type);

    /** Firebase's component container (served: firebase-components) under this name. */
    static ComponentContainer of(com.google.firebase.components.ComponentContainer container) {
        return new ComponentContainer() {
            public <T> T get(Class<T> type) {
                return container.get(type);
            }

            public <T> Set<T> setOf(Class<T> type) {
                return container.setOf(type);
            }

            public <T> ComponentFactory<T> getProvider(Class<T> type) {
                return container.getProvider(type)::get;
            }
        };
    }
}
