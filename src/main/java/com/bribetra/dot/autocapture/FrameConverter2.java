/*
 * Turns camera frames into CapturedFrame objects: each frame becomes an NV21 image, whose bytes
 * and rotation are wrapped with capture settings cached per image size.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.geometry.RectangleInt;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import f.d.b.v2;

public final class FrameConverter2 {

    /**
     * Declared as LivenessMarker but always filled with an Nv21ImageConverter, which convert casts
     * it back to.
     */
    public final LivenessMarker source;
    public CaptureSettings cachedFrameConfig;

    public FrameConverter2(final Nv21ImageConverter source) {
        this.source = source;
    }

    public CapturedFrame convert(v2 cameraFrame) {
        Nv21ImageConverter cv21ImageConverter =  (Nv21ImageConverter)source;
        Nv21Image nv21Image = cv21ImageConverter.convert(cameraFrame);
        ImageSize size = nv21Image.getSize();


        // Size is compared by reference, so the settings are rebuilt whenever the converter
        // returns a different ImageSize object. The new settings use the whole frame as crop,
        // CENTER_INSIDE scaling and a scale of 1.0.
        if (cachedFrameConfig == null || cachedFrameConfig.imageSize != size) {

            cachedFrameConfig = new CaptureSettings(
                    size,
                    null,
                    ImageScaleMode.CENTER_INSIDE,
                    // crop rect
                    RectangleInt.of(0, 0, size.getWidth(), size.getHeight()),
                    1.0f
            );
        }

        return new CapturedFrame(
                nv21Image.getBytes(),
                cachedFrameConfig,
                nv21Image.getRotation().getDegrees(),
                ImageFormat2.YUV
        );
    }


    public static final class FrameConverterFactory {

        public static FrameConverter2 create() {

            Nv21ImageConverter converter = new Nv21ImageConverter();
            return new FrameConverter2(converter);
        }
    }
}
