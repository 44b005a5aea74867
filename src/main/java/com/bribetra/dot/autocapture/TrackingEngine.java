package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.geometry.IntPoint;
import image.buffer.RgbImage;

import f.d.b.v2;

import com.bribetra.dot.core.Logger;
import com.bribetra.dot.core.geometry.PointInt;
import com.bribetra.iface.Face;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;
import com.bribetra.iface.enums.Parameter;
import com.bribetra.iface.enums.TrackDetectionSelection;
import com.bribetra.iface.enums.TrackState;
import com.bribetra.iface.enums.TrackType;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Face tracking engine built on {@link TrackHandler} and {@link Track}.
 *
 * <p>Frames are processed on a single-threaded executor. A frame arriving while
 * the previous one is still being processed is dropped ({@link #frameInFlight}).
 * Results are reported to the {@link Listener}.</p>
 */
public final class TrackingEngine implements Closeable {
    public static final String TAG = "dot-face:".concat(TrackingEngine.class.getSimpleName());
    /**
     * Static, so all engines share one counter, and each new engine replaces it.
     */
    public static FrameRateCounter fpsCounter = null;
    /**
     * Also static. It counts frames across engines between FPS log lines.
     */
    public static int frameCounter = 0;

    /**
     * Set by TrackerInitializer. Tracking timestamps are measured from it.
     */
    public long startTimeMillis = 0;

    /** Minimum and maximum face size used for tracking. */
    public final IntPair config;

    public TrackHandler trackHandler = null;

    public Track[] tracks = null;

    /**
     * Lets the processing thread apply tracker parameters on its first frame only.
     */
    public volatile boolean trackParamsSet = false;
    public volatile boolean initialized = false;

    /**
     * Allows at most one frame in processing. It is set in processFrame and cleared at the end of
     * FrameTask.run.
     */
    public volatile AtomicBoolean frameInFlight = new AtomicBoolean(false);

    public volatile boolean facesDetected = false;

    public ExecutorService controlExecutor = null;
    public ExecutorService processingExecutor = null;
    /**
     * Guards submission to the processing executor against its shutdown in close.
     */
    public final Object lock = new Object();

    /**
     * One instance is reused for every frame. Its frame field is overwritten only while
     * frameInFlight keeps other frames out.
     */
    public FrameTask frameTask = null;

    @Nullable public Listener listener = null;

    /**
     * Frame converter for camera frame → {@link CapturedFrame} conversion.
     */
    public final FrameConverter converter;

    public TrackingEngine(final IntPair config,
                          @NonNull final CaptureSettings settings) {
        this.config = config;

        // Create the executors
        processingExecutor = Executors.newSingleThreadExecutor();
        // Initialization and teardown both run on this executor, so close always runs after any
        // pending initializer.
        controlExecutor = Executors.newSingleThreadExecutor();

        fpsCounter = new FrameRateCounter();

        this.converter = createConverter(settings);
    }

    /**
     * Factory method for creating a {@link FrameConverter} from {@link CaptureSettings}.
     *
     * @param settings capture configuration
     * @return frame converter instance
     */
    @NonNull
    public static FrameConverter createConverter(@NonNull final CaptureSettings settings) {
        return new FrameConverter.Builder().setSettings(settings).build();
    }

    public final void setListener(@Nullable final Listener listener) {
        this.listener = listener;

        // Each call submits an initializer. After the first completes, the initialized check makes
        // later ones return immediately.
        controlExecutor.submit(new TrackerInitializer(this));
    }

    /**
     * Converts a raw camera frame and enqueues it for face tracking.
     *
     * @param cameraFrame raw camera frame
     */
    public final void processFrame(@NonNull final v2 cameraFrame) {
        // Convert camera frame to CapturedFrame
        final CapturedFrame capturedFrame = converter.convert(cameraFrame);

        // The frame is converted before this check, so frames arriving before initialization are
        // converted and then discarded.
        if (!initialized) {
            return;
        }

        // Drop frame if a previous request is still being processed
        if (!frameInFlight.compareAndSet(false, true)) {
            return;
        }

        synchronized (lock) {
            // Checked under the lock so no task is handed to an executor that close has already
            // shut down, which would throw RejectedExecutionException.
            if (!processingExecutor.isShutdown()) {
                frameTask.frame = capturedFrame;
                processingExecutor.execute(frameTask);
            }
        }
    }

    @Override
    public final void close() {
        // Stop delivering results to the listener
        listener = null;

        // Teardown runs on the control executor, after any initializer still queued there.
        controlExecutor.submit(new Runnable() {
            @Override
            public final void run() {
                synchronized(lock) {
                    processingExecutor.shutdown();

                    try {
                        // Waits up to 10 seconds for a running frame task before the tracks and
                        // handler are closed.
                        processingExecutor.awaitTermination(10, TimeUnit.SECONDS);
                    } catch (final InterruptedException e) {
                        Logger.e(TAG, "Could not terminate executors " + e.getMessage());
                    }
                }

                for (final Track track : tracks) {
                    track.close();
                }
                trackHandler.close();
                // Shut down last so that this task itself completes.
                controlExecutor.shutdown();
            }
        });
    }

    /**
     * Runs face tracking on a single frame and reports the result to the listener.
     */
    public final class FrameTask implements Runnable {
        @Nullable public CapturedFrame frame = null;

        @Override
        public final void run() {
            // Increment the FPS counter
            fpsCounter.recordFrame();
            // Logs the rate every 20 processed frames.
            if (++frameCounter >= 20) {
                frameCounter = 0;
                Logger.i(TAG, "FPS : " + fpsCounter.getFramesPerSecond() + " fps");
            }

            final RgbImage bgrImage = FrameBgrConverter.convertToBgr(frame);

            // Set the tracking parameters once
            if (!trackParamsSet) {
                // Minimum and maximum face sizes come from the first and second values of config.
                trackHandler.setParam(Parameter.TRACK_MIN_OBJECT_SIZE, Integer.toString(config.getFirst()));
                trackHandler.setParam(Parameter.TRACK_MAX_OBJECT_SIZE, Integer.toString(config.getSecond()));
                // Discovery interval of 500 ms, the same value logged below.
                trackHandler.setParam(Parameter.TRACK_DISCOVERY_FREQUENCE_MS, String.valueOf(500));
                Logger.i(TAG, "Setting track parameters, min face size : " +
                        config.getFirst() + ", max face size " + config.getSecond() + ", discovery [ms] : " + 500);
                trackHandler.setParam(Parameter.TRACK_DEEP_TRACK, "true");
                trackHandler.setParam("pa.enable_set_private_params", "true");
                trackHandler.setParam("track.disable_ms", "true");
                trackParamsSet = true;
            }

            // Track faces in the frame using the TrackHandler
            {
                final long t1 = System.currentTimeMillis();

                // Milliseconds since the engine was initialized.
                final long timeStamp = System.currentTimeMillis() - startTimeMillis;

                trackHandler.track(bgrImage, timeStamp, tracks);

                final long t2 = System.currentTimeMillis();

                // Collect tracked objects, clean lost ones
                final ArrayList<Track> trackedObjs = new ArrayList<Track>();

                // Tracked slots are reported and lost ones are cleaned. Slots in any other state
                // are left as they are.
                for (final Track track : tracks) {
                    if (track.getState() == TrackState.TRACKED) {
                        trackedObjs.add(track);
                    } else if (track.getState() == TrackState.LOST) {
                        track.clean();
                    }
                }

                // Whether any face is tracked
                final boolean detected = trackedObjs.size() > 0;
                if (detected != facesDetected) {
                    facesDetected = detected;
                }

                Logger.i(TAG, "TIME 1 - Tracking of faces [ms] : " + (t2 - t1) + ", tracked objects count = " + trackedObjs.size() + " timeStamp = " + timeStamp);

                // Get details
                final ArrayList<DetectionResult> result = new ArrayList<DetectionResult>();
                for (int i = 0; i < trackedObjs.size(); i++) {
                    // Only FACE tracks are reported, and a track with no face from the LAST
                    // detection is skipped.
                    if (trackedObjs.get(i).getType() == TrackType.FACE) {
                        final Face face = trackedObjs.get(i)
                                .getFace(TrackDetectionSelection.LAST);
                        if (face != null) {
                            final DetectionResult detectionResult = DetectionResult.of(face, frame);

                            final IntPoint center = detectionResult.getCenter();

                            // In CENTER_CROP mode, skip faces whose scaled center lies outside the face rectangle.
                            if (frame.getFrameAttributes() == ImageScaleMode.CENTER_CROP) {
                                // Both axes use the same scale factor. For example, (100, 200)
                                // scaled by 1.5 becomes (150, 300), with the int casts truncating
                                // toward zero.
                                final double scaleX = (double) frame.getScore();
                                final double scaleY = (double) frame.getScore();
                                final IntPoint frameFaceCenter =
                                        new IntPoint((int) (center.getX() * scaleX),
                                                (int) (center.getY() * scaleY));
                                // A face is kept only if its scaled center lies inside the frame's
                                // face rectangle.
                                if (!frame.getFaceRectangle().contains(PointInt.of(frameFaceCenter.getX(), frameFaceCenter.getY()))) continue;
                            }

                            result.add(detectionResult);
                        }
                    }
                }


                // After close clears the listener, results are still computed but not delivered.
                if (null != listener) {
                    // Notify listener
                    if (!result.isEmpty()) {
                        // Non-empty results go to onFacesDetected. Otherwise the frame goes to
                        // onFrameWithoutFaces, including when every tracked face was filtered out.
                        listener.onFacesDetected(result);
                    } else {
                        listener.onFrameWithoutFaces(frame);
                    }
                }
            }

            // Allow the next frame
            frameInFlight.set(false);
        }
    }

    /**
     * Listener notified by the engine when faces are detected or absent
     * in a processed frame.
     */
    public interface Listener {
        /** Called when a frame is processed but no valid faces are visible. */
        void onFrameWithoutFaces(final CapturedFrame frame);

        /** Called when one or more valid faces are found in a frame. */
        void onFacesDetected(final ArrayList<DetectionResult> faces);
    }
}
