package com.platform.core.state.requests;

/** The platform state's replenish request that the SDK hands to the loader with the application context. */
public final class ReplenishRequest implements Requests.ReplenishAckRequest {
}
