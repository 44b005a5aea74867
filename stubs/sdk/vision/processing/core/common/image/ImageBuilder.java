// Stand-in for the document engine's ImageBuilder (sdk.vision.processing.core.common.image): the engine is a
// native library that no registry serves. Wraps a camera buffer of a pixel format as the source image that the
// engine's convert takes (app.ocr.image.RawImage); the format's code is Android's ImageFormat constant.
package sdk.vision.processing.core.common.image;

import app.ocr.convert.ImageOptions;
import app.ocr.image.RawImage;

public final class ImageBuilder {

    private ImageBuilder() {
    }

    public static RawImage create(int width, int height, ImageFormat format, byte[] bytes) {
        return new RawImage(width, height, bytes, new ImageOptions(format.code));
    }

    public enum ImageFormat {
        NV21(android.graphics.ImageFormat.NV21);

        final int code;

        ImageFormat(int code) {
            this.code = code;
        }
    }
}
