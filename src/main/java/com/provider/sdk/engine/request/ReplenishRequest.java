package com.provider.sdk.engine.request;

/** The provider engine's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestCallbacks.ReplenishAckRequest {
}
