package com.core.internal.runtime.replenish;

/** The internal runtime's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements ReplenishCallbacks.ReplenishAckRequest {
}
