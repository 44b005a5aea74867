/*
 * Runs one frame through face tracking and quality validation. The image is optionally cropped to
 * a relative region, wrapped with the face size ratios and processed by the tracker. A tracked
 * face is then reduced to a relative center and size. That position and the tracked face form a
 * CaptureContext for the quality checks, and the result carries the analyzed image, the context
 * and the identifiers of the checks that failed. close releases the tracker.
 */
package com.bribetra.dot.face.autocapture;

import app.geometry.FloatPoint;

import android.graphics.Bitmap;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.core.geometry.PointFloat;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.autocapture.CaptureContext;
import com.bribetra.dot.autocapture.EmptyHolder;
import com.bribetra.dot.autocapture.FaceTracking;
import com.bribetra.dot.autocapture.FaceTracker;
import com.bribetra.dot.autocapture.FacePlaceholder;
import com.bribetra.dot.autocapture.QualityChecks;
import com.bribetra.dot.autocapture.TrackedFace;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.face.image.BitmapFactory;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.face.image.FaceImageFactory;

import java.util.ArrayList;

public final class FaceFrameDetector implements FrameProcessor {

    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;
    public final RectangleDouble cropArea;
    public final FacePlaceholder imageConverter;
    public final FaceTracking faceDetector;
    public final EmptyHolder evaluator;
    public final QualityChecks validators;

    public FaceFrameDetector(
            double minFaceSizeRatio,
            double maxFaceSizeRatio,
            RectangleDouble cropArea,
            FacePlaceholder imageConverter,
            FaceTracker faceDetector,
            EmptyHolder evaluator,
            QualityChecks validators
    ) {
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.cropArea = cropArea;
        this.imageConverter = imageConverter;
        this.faceDetector = faceDetector;
        this.evaluator = evaluator;
        this.validators = validators;
    }

    public final Result detect(BgrRawImage bgrRawImage, long timestamp) {

        if (bgrRawImage == null) {
            throw new IllegalArgumentException("'bgrRawImage' must not be null");
        }

        BgrRawImage detectionBgrRawImage;

        // cropping Bitmap here if face area is defined
        if (cropArea != null) {
            Bitmap fullImage = BitmapFactory.create(bgrRawImage);

            // cropArea holds fractions of the frame. For example, left 0.1, top 0.2, width 0.8 and
            // height 0.6 on a 1000x500 image give x 100, y 100, width 800 and height 300.
            // Bitmap.createBitmap throws if the rounded rectangle extends past the bitmap.
            int x = (int) Math.round(fullImage.getWidth() * cropArea.getLeft());
            int y = (int) Math.round(fullImage.getHeight() * cropArea.getTop());
            int width = (int) Math.round(fullImage.getWidth() * cropArea.calculateWidth());
            int height = (int) Math.round(fullImage.getHeight() * cropArea.calculateHeight());

            // From here on, the tracked face, the relative position and the returned image all
            // refer to the cropped image, not the full frame.
            detectionBgrRawImage = BgrRawImageFactory.create(Bitmap.createBitmap(fullImage, x, y, width, height));
        } else {
            detectionBgrRawImage = bgrRawImage;
        }

        FaceImage faceImage = FaceImageFactory.create(detectionBgrRawImage, minFaceSizeRatio, maxFaceSizeRatio);
        TrackedFace trackedFace = ((FaceTracker) faceDetector).process(faceImage, timestamp);

        DetectionPosition position;
        // A frame with no tracked face gets a null position, but its context is still built and
        // validated.
        if (trackedFace == null) {
            position = null;
        } else {
            FloatPoint leftEye = trackedFace.getFaceData().getBasicInfo().getLeftEye();
            FloatPoint rightEye = trackedFace.getFaceData().getBasicInfo().getRightEye();
            int eyeDistance = trackedFace.evaluateFaceAspects().getEyeDistance();
            // point between the eyes, shifted down by a quarter of the eye distance
            PointFloat center = PointFloat.of((rightEye.getX() + leftEye.getX()) / 2.0F,
                    eyeDistance / 4.0F + (rightEye.getY() + leftEye.getY()) / 2.0F);
            // Dividing by the tracked image's size gives fractions. For example, x 320 in a
            // 640-wide image becomes 0.5.
            PointDouble relativeCenter = PointDouble.of((double) center.getX() / trackedFace.getImage().getSize().getWidth(),
                    (double) center.getY() / trackedFace.getImage().getSize().getHeight());
            // Face size is estimated as four eye distances over the shorter image side. For
            // example, an eye distance of 60 in a 640x480 image gives 240 / 480 = 0.5.
            double relativeFaceSize = (double) (trackedFace.evaluateFaceAspects().getEyeDistance() * 4.0F)
                    / trackedFace.getImage().getSize().resolveShorterSide();
            position = new DetectionPosition(relativeCenter, relativeFaceSize);
        }

        CaptureContext frameParameters = CaptureContext.create(trackedFace, position);

        // An empty list means every check passed, and FaceAutoCaptureProcessor counts such frames
        // toward candidate selection.
        ArrayList<String> failedValidatorIdentifiers = validators.collectFailures(frameParameters);

        return Result.create(detectionBgrRawImage, frameParameters, failedValidatorIdentifiers);
    }

    /**
     * Releases the tracker. FaceAutoCaptureProcessor.reset calls this.
     */
    public final void close() {
        ((FaceTracker) this.faceDetector).release();
    }
}
