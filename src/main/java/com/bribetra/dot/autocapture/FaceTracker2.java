/*
 * Runs face tracking on camera frames on a single background thread and reports each frame's
 * outcome to a TrackingListener. startTracking hands a ProcessorInitializer to the control
 * executor. Frame and dot calls are refused until trackingInited is true. submitFrame lets only
 * one frame be queued or in processing at a time, through frameInFlight. Dot-mode switches and dot
 * positions run on the same track executor, so they take their turn between frames. close tears
 * down on the control executor: it stops the track executor under the lock, then closes the tracks
 * and the handler.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.Logger;
import com.bribetra.iface.IFaceException;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;
import com.bribetra.iface.enums.IFaceExceptionCode;
import com.bribetra.iface.enums.Parameter;
import com.bribetra.iface.enums.TrackState;
import com.bribetra.iface.enums.TrackTrackingMode;
import com.bribetra.iface.enums.TrackType;

import image.buffer.RgbImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FaceTracker2 implements Closeable {

    public static final String TAG = "dot-face:".concat(FaceTracker2.class.getSimpleName());
    /**
     * Static, so the FPS counter and the 20-frame logging window are shared by all instances; each
     * constructor replaces the counter.
     */
    public static FrameRateCounter fpsCounter = null;
    public static int frameCount = 0;


    public long startTimeMillis = 0;
    public TrackHandler trackHandler = null;
    public Track[] tracks = null;

    public final IntPair config;
    public final int minDotPositionCount;
    public volatile boolean trackingParamsSet = false;
    public volatile boolean trackingInited = false;

    /**
     * Set from the moment a frame is accepted until its FrameTask finishes; while it is set,
     * further frames are dropped.
     */
    public volatile AtomicBoolean frameInFlight = new AtomicBoolean(false);


    /**
     * Shared by submitFrame and close, so handing a frame to the executor and shutting that
     * executor down never interleave.
     */
    public final Object lock = new Object();
    public FrameTask frameTask = null;
    public TrackingListener listener = null;
    public ExecutorService trackExecutor;

    public ExecutorService controlExecutor;

    public interface TrackingListener {
        void onFaceTracked(Track faceTrack, CapturedFrame capturedFrame);

        void onNoFaceDetected();

        void onCaptureReset();

        void onTrackingLost();
    }


    public FaceTracker2(IntPair config, int minDotPositionCount) {
        this.config = config;
        this.minDotPositionCount = minDotPositionCount;
        trackExecutor = Executors.newSingleThreadExecutor();
        controlExecutor = Executors.newSingleThreadExecutor();
        fpsCounter = new FrameRateCounter();
    }

    public void startTracking() {

        controlExecutor.submit(new ProcessorInitializer(this));
    }

    public synchronized void setListener(TrackingListener listener) {
        this.listener = listener;
    }

    public void setDotPosition2(final DotPosition dotPosition) {
        if (!trackingInited) {
            Logger.e(TAG, "Ignoring setDotPosition() tracking not inited");
            return;
        }

        trackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Timestamps given to the handler are milliseconds since startTimeMillis, the
                    // same base FrameTask uses, so dot positions and frames share one timeline.
                    long timestamp = System.currentTimeMillis() - startTimeMillis;
                    String trackingModeValue = trackHandler.getParam(Parameter.TRACK_TRACKING_MODE);
                    // Positions are forwarded only while the handler reports LIVENESS_DOT mode;
                    // otherwise they are logged and dropped.
                    if (trackingModeValue.equals(TrackTrackingMode.LIVENESS_DOT.toString())) {
                        Logger.i(TAG, "Setting dot position: " + dotPosition + ", timestamp: " + timestamp);
                        trackHandler.setLivenessDotPosition(dotPosition.getXPercent(), dotPosition.getYPercent(), timestamp);
                    } else {
                        Logger.w(TAG, "Invalid tracking mode. Dot position not set.");
                    }
                } catch (IFaceException e) {
                    // This error code ends dot liveness. Clearing trackingInited makes later
                    // submitFrame, setDotPosition2 and setDotTracking2 calls refuse work, and the
                    // listener is then told. Any other IFace error is swallowed.
                    if (e.getCode() == IFaceExceptionCode.LIVENESS_DOT_POSITION_REDUNDANT_DEFINITION) {
                        // Tracking is lost, notify the listener.
                        Logger.e(TAG, "Face was not tracked within the liveness tracking window.");

                        trackingInited = false;
                        listener.onTrackingLost();
                    }
                }

            }
        });
    }


    public void setDotTracking2(final boolean enabled) {
        if (!trackingInited) {
            Logger.e(TAG, "Ignoring setDotTracking() tracking not inited");
            return;
        }

        trackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String trackingModeValue;
                if (enabled) {
                    trackingModeValue = TrackTrackingMode.LIVENESS_DOT.toString();
                } else {
                    trackingModeValue = TrackTrackingMode.OBJECT_TRACKING.toString();
                    // Before switching back to object tracking, clean() is called on every track.
                    for (Track tracker : tracks) {
                        tracker.clean();
                    }
                }

                Logger.i(TAG, "Setting tracking mode: " + trackingModeValue);
                trackHandler.setParam(Parameter.TRACK_TRACKING_MODE, trackingModeValue);
            }
        });
    }

    public final class FrameTask implements Runnable {

        public CapturedFrame frame;

        @Override
        public void run() {
            fpsCounter.recordFrame();
            frameCount++;
            int countFps = 20;
            if (frameCount >= countFps) {
                frameCount = 0;
                Logger.i(TAG, "FPS : " + fpsCounter.getFramesPerSecond() + " fps");
            }


            RgbImage image = FrameBgrConverter.convertToBgr(frame);

            // Parameters are applied lazily, on the first frame and on the track thread. They set
            // min and max object size from the config's first and second values, object-tracking
            // mode, a 1000 ms discovery interval and the minimum dot position count.
            if (!trackingParamsSet) {
                trackHandler.setParam(Parameter.TRACK_MIN_OBJECT_SIZE, Integer.toString(config.getFirst()));
                trackHandler.setParam(Parameter.TRACK_MAX_OBJECT_SIZE, Integer.toString(config.getSecond()));
                trackHandler.setParam(Parameter.TRACK_TRACKING_MODE, TrackTrackingMode.OBJECT_TRACKING.toString());
                trackHandler.setParam(Parameter.TRACK_DISCOVERY_FREQUENCE_MS, String.valueOf(1000));
                trackHandler.setParam(Parameter.TRACK_MIN_DOT_POSITION_COUNT, String.valueOf(minDotPositionCount));
                Logger.i(TAG, "Setting track parameters, min eye dist : " + config.getFirst() + ", max eye dist " + config.getSecond());

                trackingParamsSet = true;
            }
            long millisTimePREKE = System.currentTimeMillis();
            long timestamp = System.currentTimeMillis() - startTimeMillis;
            trackHandler.track(image, timestamp, tracks);

            long millisTime = (System.currentTimeMillis() - millisTimePREKE);
            List<Track> trackList = new ArrayList<Track>();
            // Only TRACKED tracks are kept for this frame; LOST ones are cleaned and skipped.
            for (Track tempTrack : tracks) {
                if (tempTrack.getState() == TrackState.TRACKED) {
                    trackList.add(tempTrack);
                } else if (tempTrack.getState() == TrackState.LOST) {
                    tempTrack.clean();
                }
            }

            Logger.i(TAG, "TIME 1 - Tracking of faces [ms] : " + millisTime+", tracked objects count = "+trackList.size() +" timeStamp = " + timestamp);

            Track faceTracked;

            faceTracked = null;

            // Picks the first tracked track of type FACE. If tracked objects exist but none is a
            // face, faceTracked stays null and onFaceTracked still receives that null.
            for (int i = 0; i < trackList.size(); i++) {
                if (trackList.get(i).getState() == TrackState.TRACKED) {
                    if (trackList.get(i).getType() == TrackType.FACE) {
                        faceTracked = trackList.get(i);
                        break;
                    }
                } else trackList.clear();
            }

            if (listener != null) {
                if (trackList.size() > 0) {
                    listener.onFaceTracked(faceTracked, frame);
                } else {
                    listener.onNoFaceDetected();
                }
            }

            // The flag is cleared last, so submitFrame accepts the next frame only after the
            // listener callback has returned.
            frameInFlight.set(false);
        }
    }

    /**
     * Returns false only when tracking is not initialised. A frame dropped because another is
     * still in flight still returns true.
     */
    public boolean submitFrame(CapturedFrame frame) {
        if (!trackingInited) {
            Logger.e(TAG, "Dropping frame, tracking not inited");
            return false;
        }

        // compareAndSet claims the single slot. The one shared frameTask is reused, so its frame
        // field is overwritten only after the previous run has released the flag.
        if (frameInFlight.compareAndSet(false, true)) {
            synchronized (lock) {
                if (!trackExecutor.isShutdown()) {
                    frameTask.frame = frame;
                    trackExecutor.execute(frameTask);
                }
            }
        }

        return true;
    }

    @Override
    public void close() {
        // Cleared at once, so frames finishing after close find no listener to notify.
        listener = null;

        controlExecutor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    trackingInited = false;
                    //stop track execution
                    trackExecutor.shutdown();

                    try {
                        // Waits up to 10 seconds for queued frame and dot tasks to end before the
                        // tracks and the handler are closed.
                        trackExecutor.awaitTermination(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Logger.e(TAG, "Could not terminate executors " + e.getMessage());
                    }
                }

                // close tracks
                for (Track track : tracks) {
                    track.close();
                }

                // The control executor is shut down from its own task, after the handler is
                // closed; shutdown lets this running task complete.
                trackHandler.close();

                //stop control executor
                controlExecutor.shutdown();
            }
        });


    }
}
