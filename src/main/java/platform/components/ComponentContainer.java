package platform.components;

/** Hands a factory the components it builds on, by type: Firebase's component container (served: firebase-components) under this name. */
public interface ComponentContainer {

    <T> T get(Class<T> type);
}
