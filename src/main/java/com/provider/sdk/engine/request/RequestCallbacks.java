package com.provider.sdk.engine.request;

/** The provider engine's replenish requests, as its loader takes them. */
public interface RequestCallbacks {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
