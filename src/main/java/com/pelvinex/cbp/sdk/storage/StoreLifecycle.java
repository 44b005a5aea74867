package com.pelvinex.cbp.sdk.storage;

/**
 * A store's transaction: open begins it, clear marks it successful, close ends it.
 */
public interface StoreLifecycle {
    void open();

    void clear();

    void close();
}
