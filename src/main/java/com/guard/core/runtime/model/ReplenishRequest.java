package com.guard.core.runtime.model;

/** The guard runtime config's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestContract.ReplenishAckRequest {
}
