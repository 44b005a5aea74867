/*
 * Wraps an engine Face and its frame with two values taken from the eye positions in the face's
 * basic info: the midpoint between the eyes and the distance between them. of computes both and
 * create hands off to it. Each pair of getters with different names returns the same field.
 */
package com.bribetra.dot.autocapture;

import app.geometry.FloatPoint;
import app.geometry.IntPoint;

import com.bribetra.iface.Face;
import com.bribetra.iface.FaceBasicInfo;

/**
 * A face found in a captured frame: the face, its frame, the point between its eyes and its eye
 * distance in frame pixels.
 */
public final class DetectionResult {

    public final Face face;
    public final CapturedFrame frame;
    public final IntPoint center;
    /**
     * Holds the eye distance computed in of, which getFaceSize also returns.
     */
    public final float radius;

    public DetectionResult(final Face face, final CapturedFrame frame, final IntPoint center, final float radius) {
        this.face = face;
        this.frame = frame;
        this.center = center;
        this.radius = radius;
    }

    public static DetectionResult of(final Face face, final CapturedFrame frame) {
        final FaceBasicInfo info = face.getBasicInfo();
        final FloatPoint left = info.getLeftEye();
        final FloatPoint right = info.getRightEye();
        // Each coordinate is the eye midpoint cast to int, which drops the fraction: eyes at
        // (10.0, 20.0) and (15.0, 21.0) give (12, 20).
        final IntPoint center = new IntPoint((int) ((left.getX() + right.getX()) / 2), (int) ((left.getY() + right.getY()) / 2));
        // The Euclidean distance between the eyes: eyes at (10, 20) and (13, 24) give 5.
        final float eyeDistance = (float) Math.hypot(left.getX() - right.getX(), left.getY() - right.getY());
        return new DetectionResult(face, frame, center, eyeDistance);
    }

    public static DetectionResult create(final Face face, final CapturedFrame frame) {
        return of(face, frame);
    }

    public final Face getFace() {
        return face;
    }

    public final CapturedFrame getFrame() {
        return frame;
    }

    public final CapturedFrame getCapturedFrame() {
        return frame;
    }

    public final IntPoint getCenter() {
        return center;
    }

    public final IntPoint getFaceCenter() {
        return center;
    }

    public final float getRadius() {
        return radius;
    }

    public final float getFaceSize() {
        return radius;
    }
}
