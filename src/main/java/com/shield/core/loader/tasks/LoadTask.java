package com.shield.core.loader.tasks;

/** The shield loader's replenish requests, as its loader takes them. */
public interface LoadTask {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
