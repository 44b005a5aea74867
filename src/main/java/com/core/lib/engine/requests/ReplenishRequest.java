package com.core.lib.engine.requests;

/** The engine's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestTypes.ReplenishAckRequest {
}
