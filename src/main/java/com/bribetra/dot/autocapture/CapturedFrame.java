/*
 * Bundles one captured image buffer with its capture settings, its rotation and its sensor format.
 * It also derives a scale fraction and a rotated size. The getters expose the settings fields
 * directly, and getRotatedMetadata builds a new settings object whose image size has passed
 * through ImageRotations.rotate. Because the class is Serializable, every field's type must also
 * be serializable for an instance to be written.
 */
package com.bribetra.dot.autocapture;

import app.geometry.Fraction;

import com.bribetra.dot.core.geometry.RectangleInt;
import com.bribetra.dot.image.ImageSize;

import java.io.Serializable;

public final class CapturedFrame implements Serializable {


    public final CaptureSettings metadata;

    /**
     * The caller's array is kept as given, and getImageData returns that same array.
     */
    public final byte[] imageData;

    public final int rotation;

    public final ImageFormat2 sensorInfo;

    public final Fraction scaleTransform;


    public CapturedFrame(final byte[] previewFrame, final CaptureSettings frameAttributes, final int rotation, final ImageFormat2 sensorInfo) {
        this.imageData = previewFrame;
        this.metadata = frameAttributes;
        this.rotation = rotation;
        this.sensorInfo = sensorInfo;
        // Maps the longer image side to 1280. Example: a 1920x1080 frame gives the fraction 1280
        // over 1920; a 0x0 image gives a denominator of 0.
        this.scaleTransform = new Fraction(1280, Math.max(frameAttributes.imageSize.getWidth(), frameAttributes.imageSize.getHeight()));
    }


    public final ImageSize getRotatedSize() {
        return ImageRotations.rotate(this.rotation, this.metadata.imageSize);
    }

    public final float getScore() {
        return metadata.score;
    }

    /**
     * Returns the scale mode from the settings, not the settings object itself.
     */
    public final ImageScaleMode getFrameAttributes() {
        return metadata.scaleMode;
    }

    public final byte[] getImageData() {
        return this.imageData;
    }

    public final ImageFormat2 getSensorInfo() {
        return this.sensorInfo;
    }

    public final ImageSize getImageSize() {
        return metadata.imageSize;
    }

    public final RectangleInt getFaceRectangle() {
        return metadata.faceRectangle;
    }

    public final CaptureSettings getMetadata() {
        return metadata;
    }

    public final int getRotation() {
        return rotation;
    }

    public final Fraction getScaleTransform() {
        return scaleTransform;
    }


    /**
     * Only the image size is rotated; the frame options, scale mode, face rectangle and score pass
     * through unchanged.
     */
    public final CaptureSettings getRotatedMetadata() {
        return new CaptureSettings(ImageRotations.rotate(this.rotation, this.metadata.imageSize),
                metadata.frameOptions,
                metadata.scaleMode,
                metadata.faceRectangle,
                metadata.score);
    }

}
