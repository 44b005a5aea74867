/*
 * Copies the pixel bytes of a native SamImage out of its native buffer into a new Image2 of the
 * same width and height. A null input raises IllegalArgumentException.
 */
package convert;

import codec.TextCodec;
import image.Image2;
import app.ocr.sam.image.SamImage;
import strings.MessageDecoder;

public class ImageFromNative {

    public static Image2 fromNative(SamImage nativeImage) {
        try {
            if (nativeImage == null) {
                int seed = MessageDecoder.seed();
                throw new IllegalArgumentException(MessageDecoder.decode(7, 1,
                        seed * 4 % seed == 0 ? "" : TextCodec.decode(24, "")));
            }
            // The byte count is four per pixel, the length Image2 requires, so a 2 by 3 image
            // reads 24 bytes from offset 0.
            int size = nativeImage.width * nativeImage.height * 4;
            byte[] bytes = nativeImage.imageArray.getByteArray(0L, size);
            return Image2.tryCreate(nativeImage.width, nativeImage.height, bytes);
        } catch (ImageConversionException e) {
            return null;
        }
    }
}
