package com.bribetra.dot.autocapture;

/**
 * Empty marker interface; implementers supply no methods.
 */
public interface ResultMarker {
}
