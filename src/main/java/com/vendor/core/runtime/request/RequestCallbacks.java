package com.vendor.core.runtime.request;

/** The vendor runtime's replenish requests, as its loader takes them. */
public interface RequestCallbacks {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface ReplenishAckRequest {
    }
}
