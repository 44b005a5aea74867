package com.core.lib.engine.requests;

/** The engine's replenish requests, as its loader takes them. */
public interface RequestTypes {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
