package com.core.internal.runtime.replenish;

/** The internal runtime's replenish requests, as its loader takes them. */
public interface ReplenishCallbacks {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
