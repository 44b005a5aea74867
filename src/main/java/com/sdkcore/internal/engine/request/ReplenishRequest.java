package com.sdkcore.internal.engine.request;

/** The sdk engine's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestBase.ReplenishAckRequest {
}
