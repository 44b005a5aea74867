package com.bribetra.dot.documentcapture;

import com.bribetra.dot.camera.preview.Preview;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

/**
 * Preview content specific to DocumentCapture, containing information such as normalized crop rectangle.
 */
public final class DocumentPreview extends Preview {

    /**
     * A separate crop from the provider crop and placeholder handed to Preview.
     */
    public final RectangleDouble normalizedCrop;

    /**
     * normalizedCrop is stored as given, without checks.
     */
    public DocumentPreview(ImageSize imageSize, RectangleDouble providerNormalizedCrop, RectangleDouble providerNormalizedPlaceholder, RectangleDouble normalizedCrop) {
        super(imageSize, providerNormalizedCrop, providerNormalizedPlaceholder);
        this.normalizedCrop = normalizedCrop;
    }

    /**
     * Same argument order as the constructor. The two crop rectangles share a type, so swapping
     * them still compiles.
     */
    public static DocumentPreview of(ImageSize imageSize, RectangleDouble providerNormalizedCrop, RectangleDouble providerNormalizedPlaceholder, RectangleDouble normalizedCrop) {
        return new DocumentPreview(imageSize, providerNormalizedCrop, providerNormalizedPlaceholder, normalizedCrop);
    }

    /**
     * Returns a rectangle defining a normalized crop (0-1 relative to source image size).
     *
     * @return a RectangleDouble describing the crop region.
     */
    public RectangleDouble getNormalizedCrop() {
        return normalizedCrop;
    }
}
