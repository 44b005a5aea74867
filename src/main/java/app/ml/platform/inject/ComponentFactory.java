package app.ml.platform.inject;

/** Provides a component when it is asked for: Firebase's Provider (served: firebase-components) under this name. */
public interface ComponentFactory<T> extends com.google.firebase.inject.Provider<T> {

    T get();
}
