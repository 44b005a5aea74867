/*
 * Checks the inputs of a three-plane frame. The size must be non-null, and the data list must be
 * non-null and hold exactly three byte arrays; otherwise IllegalArgumentException is thrown.
 */
package convert;

import cipher.StringTransform;
import codec.NumberDecoder;
import strings.MessageDecoder;
import strings.StringDecoder;

import java.util.List;

/**
 * Кадр изображения из трех массивов данных.
 */
public class YuvFrame {

    /**
     * Конструктор.
     *
     * @param size            размер изображения
     * @param data            три массива данных
     * @param keyPointZero    целое значение
     * @param keyPointFirst   целое значение
     * @param keyPointSecond  целое значение
     */
    public YuvFrame(Size2 size, List<byte[]> data, int keyPointZero,
                    int keyPointFirst, int keyPointSecond) {
        if (size == null) {
            int seed = MessageDecoder.seed();
            throw new IllegalArgumentException(MessageDecoder.decode(40, 3,
                    seed * 4 % seed != 0 ? StringDecoder.decode(42, 50, "") : ""));
        }
        // This null check must come before the size check below, which would otherwise throw
        // NullPointerException.
        if (data == null) {
            int seed = MessageDecoder.seed();
            throw new IllegalArgumentException(MessageDecoder.decode(69, 4,
                    seed * 2 % seed == 0 ? "" : NumberDecoder.decode("", 119)));
        }
        // Only the number of arrays is checked, not their lengths or whether an element is null. A
        // list of two or four arrays is rejected.
        if (data.size() != 3) {
            int seed = MessageDecoder.seed();
            throw new IllegalArgumentException(MessageDecoder.decode(109, 3,
                    seed * 4 % seed == 0 ? "" : StringTransform.transform("", 95)));
        }
    }

    /**
     * Returns null only when the constructor throws FrameSetException. Validation failures still
     * propagate as IllegalArgumentException.
     */
    public static YuvFrame tryCreate(Size2 size, List<byte[]> data, int keyPointZero,
                                     int keyPointFirst, int keyPointSecond) {
        try {
            return new YuvFrame(size, data, keyPointZero, keyPointFirst, keyPointSecond);
        } catch (FrameSetException e) {
            return null;
        }
    }
}
