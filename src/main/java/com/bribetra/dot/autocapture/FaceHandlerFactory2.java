/*
 * Builds a FaceTracker by creating a FaceHandler, wrapping it in a TrackHandler and then wrapping
 * that in a Track.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

public final class FaceHandlerFactory2 {

    public static FaceTracker create() {
        final FaceHandler faceHandler;
        final TrackHandler trackHandler;
        final Track track;

        // Holds the FaceHandlerFactory class lock only while the handler is created. Concurrent
        // create calls therefore build handlers one at a time, while the wrappers are built
        // outside the lock.
        synchronized (FaceHandlerFactory.class) {
            faceHandler = FaceHandlerFactory.create(null);
        }

        trackHandler = new TrackHandler(faceHandler);
        track = new Track(trackHandler);

        return new FaceTracker(trackHandler, track);
    }
}
