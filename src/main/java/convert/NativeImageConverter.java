/*
 * Builds a native SamImage from an Image2 by copying the image bytes into newly allocated JNA
 * native memory and recording the width and height alongside it. A null image raises
 * IllegalArgumentException.
 */
package convert;

import cipher.StringTransform;
import com.sun.jna.Memory;
import image.Image2;
import app.ocr.sam.image.SamImage;
import strings.StringDecoder;

/**
 * Класс для конвертации изображения в нативную структуру {@link SamImage}.
 */
public class NativeImageConverter {

    /**
     * Преобразование изображения в нативную структуру.
     *
     * @param image исходное изображение
     * @return нативная структура
     */
    public static SamImage toNative(Image2 image) {
        try {
            if (image == null) {
                int seed = StringDecoder.seed();
                throw new IllegalArgumentException(StringDecoder.decode(3, 47,
                        seed * 3 % seed != 0 ? StringTransform.transform("", 70) : ""));
            }
            // The native buffer is sized to the array length, so for a valid Image2 it holds
            // width*height*4 bytes, and the whole array is copied starting at offset 0.
            Memory memory = new Memory(image.getData().length);
            memory.write(0L, image.getData(), 0, image.getData().length);
            SamImage result = new SamImage();
            result.width = image.getWidth();
            result.height = image.getHeight();
            // The result keeps a reference to this Memory, which keeps the native buffer
            // allocated.
            result.imageArray = memory;
            return result;
        } catch (NativeImageException e) {
            return null;
        }
    }
}
