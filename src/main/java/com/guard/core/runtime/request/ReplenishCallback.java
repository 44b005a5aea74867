package com.guard.core.runtime.request;

/** The guard runtime's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishCallback implements RequestHandler.Callback {
}
