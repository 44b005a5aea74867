package com.guard.core.runtime.model;

/** The guard runtime config's replenish requests, as its loader takes them. */
public interface RequestContract {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
