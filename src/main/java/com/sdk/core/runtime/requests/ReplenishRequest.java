package com.sdk.core.runtime.requests;

/** The device runtime's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements RequestContract.ReplenishAckRequest {
}
