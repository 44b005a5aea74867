package com.runtime.core.loader.request;

/** The runtime loader's replenish requests, as its loader takes them. */
public interface RequestTypes {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
