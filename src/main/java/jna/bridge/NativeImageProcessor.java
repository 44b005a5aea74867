/*
 * Calls a native image library through JNA. convert copies a raw image's bytes into native memory,
 * has the library convert the format into a preallocated output SamImage and reads the result back
 * as an Image2. transform turns an existing Image2 into a native input, has the library crop and
 * scale it into an output buffer sized to the crop rectangle, and reads that buffer back. Both
 * methods check their arguments before any native work and rethrow the library's SamException as
 * NativeResultException carrying a mapped error code.
 */
package jna.bridge;

import com.sun.jna.Memory;

import app.ocr.sam.ImageProcessor;
import app.ocr.sam.SamException;
import app.ocr.sam.image.SamImage;
import app.ocr.convert.ImageOptions;
import convert.ImageFromNative;
import convert.NativeImageConverter;
import image.Image2;
import app.ocr.image.RawImage;
import image.Rectangle;

public final class NativeImageProcessor {

    /**
     * Set once at construction; every native call in this class goes through it.
     */
    public final ImageProcessor library;

    public NativeImageProcessor(ImageProcessor library) {
        this.library = library;
    }

    public Image2 convert(RawImage source, ImageOptions targetFormat, boolean setAlpha) {
        // Both required arguments are checked before any native memory is allocated, so a bad call
        // costs no allocation.
        if (source == null) {
            int seed;
            throw new IllegalArgumentException(stringtables.StringPool.decode(119, 3, (seed = stringtables.StringPool.seed()) * 2 % seed == 0 ? "" : stringlookup.StringLookup.decode(3, "")));
        }
        if (targetFormat == null) {
            int seed;
            throw new IllegalArgumentException(stringtables.StringPool.decode(43, 3, (seed = stringtables.StringPool.seed()) * 4 % seed == 0 ? "" : stringlookup.StringLookup.decode(21, "")));
        }

        // Create a Memory to hold the original bytes
        Memory nativeBytes = new Memory(source.getBytes().length);
        nativeBytes.write(0, source.getBytes(), 0, source.getBytes().length);

        // Create a SamImage object to hold the converted image data
        SamImage samImage = new SamImage();
        // The output keeps the source dimensions, so conversion changes only the pixel format and
        // never the size.
        samImage.width = source.getWidth();
        samImage.height = source.getHeight();
        // The buffer is always sized at four bytes per pixel; for example 1920 by 1080 gives 1920
        // * 1080 * 4 = 8294400 bytes.
        samImage.imageArray = new Memory(source.getWidth() * source.getHeight() * 4L);  // 4 bytes per pixel

        // Only SamException is translated; any other runtime exception from the native call or
        // from reading the result passes through unchanged.
        try {
            // Call the convertImage method
            library.convertImage(
                    nativeBytes,
                    source.getWidth(),
                    source.getHeight(),
                    source.getFormat().getCode(),
                    targetFormat.getCode(),
                    setAlpha ? 1 : 0,
                    samImage
            );

            // Convert the output SamImage to an Image2
            return ImageFromNative.fromNative(samImage);
        } catch (SamException ex) {
            // Callers read the failure reason from errorCode, which is mapped from the library's
            // SamErrorCode.
            throw new NativeResultException(ex);
        }
    }

    /**
     * Argument order matters: image, then cropRect, then scaleFactor are checked, and the first
     * failing check throws IllegalArgumentException.
     */
    public Image2 transform(Image2 image, Rectangle cropRect, double scaleFactor) {
        if (image == null) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 3 % seed == 0 ? "" : stringtables.StringArchive.decode("", 42, 101), 5));
        }
        if (cropRect == null) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 3 % seed == 0 ? "" : stringdecoders.NumberDecoder.decode("", 48), 5));
        }
        // The scale must be strictly positive, so 0 and any negative value are refused before any
        // native work.
        if (scaleFactor <= 0) {
            int seed;
            throw new IllegalArgumentException(stringdecoders.NumberDecoder.decode((seed = stringdecoders.NumberDecoder.seed()) * 3 % seed == 0 ? "" : stringdecoders.StringUnpacker.decode("", 78, 76), 3));
        }

        // The input conversion sits inside the try as well, so a SamException raised while
        // building the native input also becomes NativeResultException.
        try {
            // Convert Image to SamImage (input)
            SamImage inputSamImage = NativeImageConverter.toNative(image);

            // Create output SamImage with appropriate size for the cropped image
            SamImage outputSamImage = new SamImage();
            outputSamImage.width = cropRect.getWidth();
            outputSamImage.height = cropRect.getHeight();
            // The buffer is sized from the crop rectangle at four bytes per pixel; for example a
            // 100 by 50 crop allocates 20000 bytes.
            outputSamImage.imageArray = new Memory(cropRect.getWidth() * cropRect.getHeight() * 4L); // 4 bytes per pixel

            // Call native transform
            library.cropImage(
                    inputSamImage,
                    cropRect.getX(),
                    cropRect.getY(),
                    outputSamImage,
                    scaleFactor,
                    0
            );

            // Convert SamImage (output) back to Image
            return ImageFromNative.fromNative(outputSamImage);
        } catch (SamException ex) {
            throw new NativeResultException(ex);
        }
    }
}
