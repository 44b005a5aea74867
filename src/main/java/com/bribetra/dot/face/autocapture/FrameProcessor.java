/*
 * Declares the per-frame result a detector returns: the image that was analyzed, the capture
 * context with the tracked face and its position, and the identifiers of the quality checks that
 * failed.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.CaptureContext;
import com.bribetra.dot.face.image.BgrRawImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the result type of frame detection
 */
public interface FrameProcessor {

    /**
     * Contains full result of detection with validation
     */
    final class Result {

        public final CaptureContext frameParameters;

        /**
         * Empty when every check passed. The list passed to the constructor is stored as it is.
         */
        public final List<String> validatorIdentifiers;

        /**
         * The image after any cropping. When its face is chosen, FaceAutoCaptureProcessor uses
         * this image for the candidate.
         */
        public final BgrRawImage image;

        public Result(
                BgrRawImage image,
                CaptureContext frameParameters,
                ArrayList validatorIdentifiers
        ) {
            this.image = image;
            this.frameParameters = frameParameters;
            this.validatorIdentifiers = validatorIdentifiers;
        }

        public static Result create(
                BgrRawImage image,
                CaptureContext frameParameters,
                ArrayList validatorIdentifiers
        ) {
            return new Result(image, frameParameters, validatorIdentifiers);
        }

        public BgrRawImage getImage() {
            return image;
        }

        public CaptureContext getFrameParameters() {
            return frameParameters;
        }

        public List<String> getValidatorIdentifiers() {
            return validatorIdentifiers;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "\ndetectionBgrRawImage=" + image +
                    ",\nframeParameters=" + frameParameters +
                    ",\nvalidatorIdentifiers=" + validatorIdentifiers +
                    ",\n}";
        }
    }
}
