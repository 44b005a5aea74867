package com.runtime.core.loader.request;

/** The runtime loader's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestTypes.ReplenishAckRequest {
}
