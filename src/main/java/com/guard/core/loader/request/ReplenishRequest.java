package com.guard.core.loader.request;

/** The loader's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements ReplenishHandler.ReplenishAckRequest {
}
