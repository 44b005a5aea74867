package app.core;

/**
 * A value whose encoded form is loaded on demand (SourceWrapper).
 */
public interface Loadable {
    Primitive load();
}
