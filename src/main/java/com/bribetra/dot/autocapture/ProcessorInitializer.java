package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.core.Logger;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

/**
 * One-shot initializer of a {@link FaceTracker2}.
 * Creates the native tracking resources (FaceHandler, tracks), sets
 * {@code trackingInited = true} and notifies the tracker's listener.
 */
public final class ProcessorInitializer implements Runnable {
    /** Enclosing tracker whose fields are initialized by this runnable. */
    public final FaceTracker2 owner;

    /** Creates an initializer bound to the given tracker instance. */
    public ProcessorInitializer(@NonNull final FaceTracker2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Makes repeated runs no-ops once tracking has been set up.
        if (owner.trackingInited) {
            return;
        }

        Logger.i(FaceTracker2.TAG, "Initializing FaceHandler and VisualObjects.");

        final FaceHandler faceHandler;
        // Uses the same class lock as TrackerInitializer, so FaceHandler creation never runs in
        // both at once.
        synchronized (FaceHandlerFactory.class) {
            faceHandler = FaceHandlerFactory.create(null);
        }
        owner.trackHandler = new TrackHandler(faceHandler);
        // Set once at initialization, before any Track is created on this handler.
        owner.trackHandler.setParam("pa.enable_set_private_params", "true");
        owner.trackHandler.setParam("track.liveness_eye_valid_threshold", String.valueOf(600));
        // Create Track objects sharing the same TrackHandler.
        owner.tracks = new Track[2];
        for (int i = 0; i < owner.tracks.length; i++) {
            owner.tracks[i] = new Track(owner.trackHandler);
        }
        owner.startTimeMillis = System.currentTimeMillis();

        owner.trackingInited = true;
        owner.frameTask = owner.new FrameTask();
        Logger.i(FaceTracker2.TAG, "FaceHandler and VisualObjects have been initialized.");

        // Notify listener that tracking is initialized.
        FaceTracker2.TrackingListener listener = owner.listener;
        if (listener != null) {
            // Called on the thread running this initializer, after every tracking field, including
            // frameTask, has been assigned.
            listener.onCaptureReset();
        }
    }
}
