package app.ocr.sam;

import com.sun.jna.Pointer;

import app.ocr.sam.image.SamImage;

/**
 * Image-centric API facade for SAM native image processing operations.
 *
 * <p>Main responsibilities:
 * <ul>
 *   <li>Execute {@link SamLibrary} image conversion and crop APIs.</li>
 *   <li>Validate SDK return codes and throw {@link SamException} when needed.</li>
 *   <li>Ignore {@link SamLoadError} raised while validating.</li>
 * </ul>
 */
public final class ImageProcessor {

    /**
     * The native bridge used for every call; it is final and never replaced after construction.
     */
    public final SamLibrary library;

    /**
     * @param library SAM SDK function bridge.
     */
    public ImageProcessor(SamLibrary library) {
        this.library = library;
    }

    /**
     * Converts source image data to SAM internal image format.
     *
     * @throws SamException if API returns non-zero error code
     */
    public void convertImage(Pointer data, int width, int height, int stride, int channels, int format, SamImage output) {
        // A SamLoadError raised by the native call or by the check is swallowed, and the method
        // then returns as if it succeeded.
        try {
            SamErrorHandler.throwOnError(library.samConvertImage(data, width, height, stride, channels, format, output));
        } catch (SamLoadError ignored) {}
    }

    /**
     * Crops a region from the source image into the output image.
     *
     * @throws SamException if API returns non-zero error code
     */
    public void cropImage(SamImage source, int x, int y, SamImage output, double angle, int padding) {
        // The padding goes to the native crop as its final flag argument; any non-zero result
        // raises SamException.
        try {
            SamErrorHandler.throwOnError(library.samCropC(source, x, y, output, angle, padding));
        } catch (SamLoadError ignored) {}
    }
}
