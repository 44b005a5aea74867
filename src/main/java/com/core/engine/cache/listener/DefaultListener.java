package com.core.engine.cache.listener;

/** The settings cache's replenish request that the SDK hands to the loader with the application context. */
public final class DefaultListener implements Loader.Listener {
}
