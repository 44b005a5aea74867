package com.bribetra.dot.autocapture;

import android.view.View;

import com.bribetra.dot.core.geometry.RectangleInt;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

import java.util.Objects;

/**
 * How analysed frames map onto the preview: the upright image size, the frame's rotation, the
 * scale mode, the rectangle in the view where the image is shown and the scale from image to view.
 * Callers name the rotation also frameOptions, the rectangle also faceRectangle and the scale also
 * score: each is one value.
 */
public final class CaptureSettings {

    public final ImageSize imageSize;
    public final ImageRotation rotation;
    public final ImageRotation frameOptions;
    public final ImageScaleMode scaleMode;
    public final RectangleInt displayRect;
    public final RectangleInt faceRectangle;
    public final float scale;
    public final float score;

    public CaptureSettings(final ImageSize imageSize, final ImageRotation rotation, final ImageScaleMode scaleMode,
                           final RectangleInt displayRect, final float scale) {
        this.imageSize = imageSize;
        this.rotation = rotation;
        this.frameOptions = rotation;
        this.scaleMode = scaleMode;
        this.displayRect = displayRect;
        this.faceRectangle = displayRect;
        this.scale = scale;
        this.score = scale;
    }

    /**
     * Fits a frame of the given size and rotation into the view: CENTER_CROP fills the view,
     * CENTER_INSIDE shows the whole image; either way the image is centred.
     */
    public static CaptureSettings create(final View view, final ImageScaleMode scaleMode, final ImageSize frameSize,
                                         final int rotationDegrees) {
        final ImageSize upright = ImageRotations.rotate(rotationDegrees, frameSize);
        final float scaleX = (float) view.getWidth() / upright.getWidth();
        final float scaleY = (float) view.getHeight() / upright.getHeight();
        final float scale = scaleMode == ImageScaleMode.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        final int shownWidth = Math.round(upright.getWidth() * scale);
        final int shownHeight = Math.round(upright.getHeight() * scale);
        final int left = (view.getWidth() - shownWidth) / 2;
        final int top = (view.getHeight() - shownHeight) / 2;
        return new CaptureSettings(upright, ImageRotation.of(rotationDegrees), scaleMode,
                RectangleInt.of(left, top, left + shownWidth, top + shownHeight), scale);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureSettings)) return false;
        final CaptureSettings settings = (CaptureSettings) other;
        return Float.compare(scale, settings.scale) == 0 && Objects.equals(imageSize, settings.imageSize)
                && rotation == settings.rotation && scaleMode == settings.scaleMode
                && Objects.equals(displayRect, settings.displayRect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageSize, rotation, scaleMode, displayRect, scale);
    }
}
