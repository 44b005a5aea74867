/*
 * Empty marker interface with no members.
 */
package com.bribetra.dot.autocapture;

public interface LivenessMarker {
}
