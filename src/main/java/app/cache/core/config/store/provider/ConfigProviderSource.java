package app.cache.core.config.store.provider;

import app.cache.core.config.source.Outcome;
import app.cache.core.config.source.Record;

// Provides a Record wrapped in an Outcome.
public interface ConfigProviderSource {
    /**
     * Its single abstract method makes it a lambda target.
     */
    Outcome<Record> open();
}
