package com.platform.core.state.requests;

/** The platform state's replenish requests, as its loader takes them. */
public interface Requests {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
