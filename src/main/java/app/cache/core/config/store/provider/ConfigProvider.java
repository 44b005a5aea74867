/*
 * Single-method contract returning a Record on each call to provide.
 */
package app.cache.core.config.store.provider;

import app.cache.core.config.source.Record;

// Provides a Record.
public interface ConfigProvider {
    Record provide();
}
