package app.ml.platform.inject;

/** Provides a component when it is asked for. */
public interface ComponentFactory<T> {

    T get();
}
