/*
 * Holds an image as one flat byte array with four bytes per pixel. The constructor requires
 * positive dimensions and an array length equal to width*height*4. The array is stored and
 * returned by getData without copying, so callers share it and can change pixel contents after
 * validation. toString reports the width, the height and the array length, not the pixel data.
 */
package image;

import codec.MessageCodec;
import codec.NumberDecoder;
import strings.LiteralDecoder;
import strings.MessageDecoder;
import strings.StringDecoder;
import strings.TextDecoder;

/**
 * Изображение, в котором каждый пиксель задается четырьмя байтами. Данные
 * содержатся в одномерном массиве.
 */
public class Image2 {

    /**
     * Width and height are in pixels and are at least 1 in any constructed instance.
     */
    public final int width;
    public final int height;
    /**
     * The pixel bytes, exactly width*height*4 long. This is the same array reference the caller
     * passed in.
     */
    public final byte[] data;

    /**
     * Конструктор.
     *
     * @param width  ширина в пикселях
     * @param height высота в пикселях
     * @param data   данные
     */
    public Image2(int width, int height, byte[] data) {
        if (width <= 0) {
            int seed = MessageCodec.seed();
            throw new IllegalArgumentException(MessageCodec.decode(seed * 5 % seed != 0 ? TextDecoder.decode("",
                    42, 78) : "", 2, 83));
        }
        if (height <= 0) {
            int seed = MessageCodec.seed();
            throw new IllegalArgumentException(MessageCodec.decode(seed * 3 % seed != 0 ? LiteralDecoder.decode(
                    111, 104, "") : "", 4, 11));
        }
        if (data == null) {
            int seed = MessageCodec.seed();
            throw new IllegalArgumentException(MessageCodec.decode(seed * 3 % seed != 0 ? TextDecoder.decode("",
                    33, 106) : "", 2, 15));
        }
        // For width 3 and height 2 the array must hold 24 bytes. The product uses int arithmetic,
        // so very large dimensions can wrap around.
        if (data.length != width * height * 4) {
            int seed = MessageCodec.seed();
            throw new IllegalArgumentException(MessageCodec.decode(seed * 4 % seed == 0 ? "" :
                    LiteralDecoder.decode(5, 39, ""), 6, 7));
        }
        // Fields are assigned only after every check has passed.
        this.width = width;
        this.height = height;
        this.data = data;
    }

    /**
     * Catches only ImageException. The constructor's IllegalArgumentException still reaches the
     * caller.
     */
    public static Image2 tryCreate(int width, int height, byte[] data) {
        try {
            return new Image2(width, height, data);
        } catch (ImageException e) {
            return null;
        }
    }

    /**
     * Получить данные изображения.
     *
     * @return массив байт, содержащий данные изображения
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Получить высоту изображения.
     *
     * @return высота изображения в пикселях
     */
    public int getHeight() {
        return height;
    }

    /**
     * Получить ширину изображения.
     *
     * @return ширина изображения в пикселях
     */
    public int getWidth() {
        return width;
    }

    /**
     * Строковое представление данных изображения.
     *
     * @return строковое представление данных изображения
     */
    @Override
    public String toString() {
        try {
            // Appends a label string from StringDecoder before each of the width, the height and
            // the data length, then closes with a brace.
            StringBuilder builder = new StringBuilder();
            int firstSeed = StringDecoder.seed();
            StringBuilder withWidth = builder.append(StringDecoder.decode(1, 96,
                    firstSeed * 5 % firstSeed != 0 ? StringDecoder.decode(82, 85, "") : "")).append(this.width);
            int secondSeed = StringDecoder.seed();
            StringBuilder withHeight = withWidth.append(StringDecoder.decode(4, 6,
                    secondSeed * 4 % secondSeed != 0 ? MessageDecoder.decode(36, 36, "") : "")).append(this.height);
            int thirdSeed = StringDecoder.seed();
            return withHeight.append(StringDecoder.decode(4, 81,
                    thirdSeed * 2 % thirdSeed != 0 ? NumberDecoder.decode("", 11) : ""))
                    .append(this.data.length).append('}').toString();
        } catch (ImageException e) {
            return null;
        }
    }
}
