package app.ml.platform.components;

/** Builds one component from the others that a container holds. */
public interface ComponentRegistrar {

    Object create(ComponentContainer container);
}
