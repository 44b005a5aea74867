package com.core.engine.cache.listener;

/** The settings cache's replenish requests, as its loader takes them. */
public interface Loader {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface Listener {
    }
}
