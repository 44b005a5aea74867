package com.shield.core.loader.tasks;

/** The shield loader's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements LoadTask.ReplenishAckRequest {
}
