package com.sdkcore.internal.engine.request;

/** The sdk engine's replenish requests, as its loader takes them. */
public interface RequestBase {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
