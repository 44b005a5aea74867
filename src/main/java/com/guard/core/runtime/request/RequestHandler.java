package com.guard.core.runtime.request;

/** The guard runtime's replenish requests, as its loader takes them. */
public interface RequestHandler {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface Callback {
    }
}
