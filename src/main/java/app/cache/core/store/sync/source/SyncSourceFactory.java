package app.cache.core.store.sync.source;

// Provides a SyncSource.
public interface SyncSourceFactory {
    /**
     * One abstract method, so a lambda or method reference can implement it.
     */
    SyncSource create();
}
