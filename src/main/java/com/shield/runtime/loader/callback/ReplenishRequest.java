package com.shield.runtime.loader.callback;

/** The shield runtime's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements Callbacks.ReplenishAckRequest {
}
