/*
 * Assembles a FaceAutoCaptureProcessor from a CaptureConfig. The config's face count and timeout
 * become the processor's frame count and capture delay. Its min confidence, max deviation, region
 * and steps configure a FaceFrameDetector, together with a new FacePlaceholder, a tracker from
 * FaceHandlerFactory2, an EmptyHolder and quality checks built from the steps.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.autocapture.AutoCaptureCondition;
import com.bribetra.dot.autocapture.CaptureConfig;
import com.bribetra.dot.autocapture.EmptyHolder;
import com.bribetra.dot.autocapture.FaceHandlerFactory2;
import com.bribetra.dot.autocapture.FacePlaceholder;
import com.bribetra.dot.autocapture.FaceTracker;
import com.bribetra.dot.autocapture.QualityChecks;
import com.bribetra.dot.autocapture.QualityChecksFactory;

import java.util.List;

public final class FaceAutoCaptureFactory {
    public static FaceAutoCaptureProcessor create(CaptureConfig config) {
        double frontalThreshold = config.getMinConfidence();
        double maximumDistanceFromCenter = config.getMaxDeviation();
        // A null region makes FaceFrameDetector analyze the full frame, because it crops only when
        // a region is set.
        RectangleDouble faceArea = config.getRegion();
        List<AutoCaptureCondition> steps = config.getSteps();

        // image processing
        FacePlaceholder imageConverter = new FacePlaceholder();

        // detection
        FaceTracker detector = FaceHandlerFactory2.create();
        EmptyHolder evaluator = new EmptyHolder();
        QualityChecks validators = QualityChecksFactory.create(steps);

        return new FaceAutoCaptureProcessor(
                config.getFaceCount(),
                config.getTimeoutMillis(),
                new FaceFrameDetector(
                        frontalThreshold,
                        maximumDistanceFromCenter,
                        faceArea,
                        imageConverter,
                        detector,
                        evaluator,
                        validators
                )
        );

    }
}
