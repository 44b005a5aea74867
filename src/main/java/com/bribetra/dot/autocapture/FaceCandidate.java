package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BgrRawImage;

/**
 * The best face found so far during auto-capture: the frame's image and the face detected in it.
 * Callers name the face as face and as detected face: it is one value.
 */
public final class FaceCandidate {

    private final BgrRawImage image;
    private final DetectedFace face;

    private FaceCandidate(final BgrRawImage image, final DetectedFace face) {
        this.image = image;
        this.face = face;
    }

    public static FaceCandidate create(final BgrRawImage image, final DetectedFace face) {
        return new FaceCandidate(image, face);
    }

    public BgrRawImage getImage() {
        return image;
    }

    public DetectedFace getFace() {
        return face;
    }

    public DetectedFace getDetectedFace() {
        return face;
    }
}
