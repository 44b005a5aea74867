package app.cache.core.push.registry.source;

// Provides a RegistrySource.
public interface RegistrySourceFactory {
    /**
     * Single abstract method, so it can be given as a lambda.
     */
    RegistrySource create();
}
