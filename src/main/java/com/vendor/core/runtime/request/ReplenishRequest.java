package com.vendor.core.runtime.request;

/** The vendor runtime's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestCallbacks.ReplenishAckRequest {
}
