package com.shield.runtime.loader.callback;

/** The shield runtime's replenish requests, as its loader takes them. */
public interface Callbacks {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
