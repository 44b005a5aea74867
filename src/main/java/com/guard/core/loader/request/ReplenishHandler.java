package com.guard.core.loader.request;

/** The loader's replenish requests, as its loader takes them. */
public interface ReplenishHandler {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
