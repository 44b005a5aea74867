/*
 * Immutable holder for one capture result: the BGR frame image, the detected face, its detection
 * position and the validator identifiers reported with it. One factory unpacks a
 * FrameProcessor.Result, taking face and position from its frame parameters rather than from the
 * result itself. The other factory takes the four parts as they are. Fields are public and final,
 * and the getters only return them.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BgrRawImage;

import java.util.List;

public final class FaceAutoCaptureDetection {

    public final BgrRawImage bgrRawImage;

    public final DetectedFace detectedFace;

    public final DetectionPosition position;

    public final List<String> validatorIdentifiers;

    public FaceAutoCaptureDetection(BgrRawImage bgrRawImage, DetectedFace detectedFace, DetectionPosition position, List<String> validatorIdentifiers) {
        this.bgrRawImage = bgrRawImage;
        this.detectedFace = detectedFace;
        this.position = position;
        this.validatorIdentifiers = validatorIdentifiers;
    }

    /**
     * Image and validator identifiers come straight from the result, while face and position are
     * read through getFrameParameters(). A null result or null frame parameters therefore ends in
     * NullPointerException here.
     */
    public static FaceAutoCaptureDetection of(FrameProcessor.Result result) {
        return new FaceAutoCaptureDetection(
                result.getImage(),
                result.getFrameParameters().getFace(),
                result.getFrameParameters().getPosition(),
                result.getValidatorIdentifiers()
        );
    }

    public static FaceAutoCaptureDetection of(BgrRawImage bgrRawImage, DetectedFace detectedFace, DetectionPosition position, List<String> validatorIdentifiers) {
        return new FaceAutoCaptureDetection(
                bgrRawImage,
                detectedFace,
                position,
                validatorIdentifiers
        );
    }

    public BgrRawImage getBgrRawImage() {
        return bgrRawImage;
    }

    public DetectedFace getDetectedFace() {
        return detectedFace;
    }

    public DetectionPosition getPosition() {
        return position;
    }

    public List<String> getValidatorIdentifiers() {
        return validatorIdentifiers;
    }

    @Override
    public String toString() {
        // Each field starts on its own line, and the field list keeps a trailing comma before the
        // closing brace.
        return "FaceAutoCaptureDetection{" +
                "\nbgrRawImage=" + bgrRawImage +
                ",\ndetectedFace=" + detectedFace +
                ",\nposition=" + position +
                ",\nvalidatorIdentifiers=" + validatorIdentifiers +
                ",\n}";
    }
}
