/*
 * Runs face validation off the caller's thread. `submit` wraps a detection result, the current
 * quality set and the listener in a task and hands it to a three-thread pool. The task calls
 * `FaceValidator.validate` and passes only non-null measurements to the listener, on a pool
 * thread. Exceptions are logged and dropped, so the listener never hears of a failure, and with
 * several threads results may arrive in a different order than they were submitted.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.Logger;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncFaceValidator {
    public static final String TAG = "dot-face:" + AsyncFaceValidator.class.getSimpleName();

    public Set<QualityAttribute> qualities;
    public ValidationListener listener;
    /**
     * Three threads, so up to three validations run at the same time.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);

    public AsyncFaceValidator(Set<QualityAttribute> qualities, ValidationListener listener) {
        this.qualities = qualities;
        this.listener = listener;
    }

    public final void submit(DetectionResult detectionResult) {
        // The task captures the current `qualities` and `listener` references, so reassigning
        // those fields later affects only later submissions.
        ValidationTask validationTask = new ValidationTask(detectionResult, qualities, listener);
        executor.submit(validationTask);
    }

    public static final class ValidationTask implements Runnable {
        public final DetectionResult face;
        public Set<QualityAttribute> qualities;
        public final ValidationListener listener;

        public ValidationTask(DetectionResult face, Set<QualityAttribute> qualities, ValidationListener listener) {
            this.face = face;
            this.qualities = qualities;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                FaceMeasurements faceMeasurements = FaceValidator.validate(face, qualities);

                // `validate` returns null when it catches an `IFaceException`, and that case is
                // silently skipped here.
                if (listener != null) {
                    if (faceMeasurements != null) {
                        listener.onValidated(faceMeasurements);
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Face validation failed.", e);
            }
        }
    }

    public interface ValidationListener {
        void onValidated(FaceMeasurements faceMeasurements);
    }
}
