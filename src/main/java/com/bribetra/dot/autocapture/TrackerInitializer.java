package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.core.Logger;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

/**
 * One-shot initializer of a {@link TrackingEngine}.
 *
 * <p>Creates the {@link FaceHandler} under the {@link FaceHandlerFactory} class
 * lock, then the {@link TrackHandler}, two {@link Track} slots backed by it and
 * the engine's frame task.</p>
 */
public final class TrackerInitializer implements Runnable {
    /** Tracking engine whose fields are initialized by this runnable. */
    public final TrackingEngine owner;

    public TrackerInitializer(@NonNull final TrackingEngine owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Skip if the engine is already initialized.
        if (owner.initialized) {
            return;
        }

        Logger.i(TrackingEngine.TAG, "Initializing FaceHandler and VisualObjects.");

        final FaceHandler faceHandler;
        // Locks the same class as ProcessorInitializer, so FaceHandler creation never runs in both
        // initializers at once.
        synchronized (FaceHandlerFactory.class) {
            faceHandler = FaceHandlerFactory.create(null);
        }
        owner.trackHandler = new TrackHandler(faceHandler);

        // Create Track objects sharing the same TrackHandler.
        owner.tracks = new Track[2];
        for (int i = 0; i < owner.tracks.length; i++) {
            owner.tracks[i] = new Track(owner.trackHandler);
        }

        owner.frameTask = owner.new FrameTask();
        owner.startTimeMillis = System.currentTimeMillis();

        // Set last. Because the field is volatile, a thread that sees it true also sees the
        // handler, tracks, task and start time written above. processFrame returns early until
        // then.
        owner.initialized = true;
        Logger.i(TrackingEngine.TAG, "FaceHandler and VisualObjects have been initialized.");
    }
}
