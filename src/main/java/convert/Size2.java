/*
 * Checks a pixel size and rejects a zero or negative width or height with
 * IllegalArgumentException.
 */
package convert;

import codec.MessageCodec;
import literals.LiteralTable;
import strings.TextDecoder;

/**
 * Размер изображения в пикселях.
 */
public final class Size2 {

    /**
     * Конструктор.
     *
     * @param width  ширина изображения
     * @param height высота изображения
     */
    public Size2(int width, int height) {
        // Width is checked before height, so a 0 by 0 size fails on the width check.
        if (width <= 0) {
            int seed = TextDecoder.seed();
            throw new IllegalArgumentException(TextDecoder.decode(seed * 3 % seed == 0 ? ""
                    : LiteralTable.decode(39, ""), 93, 3));
        }
        if (height <= 0) {
            int seed = TextDecoder.seed();
            throw new IllegalArgumentException(TextDecoder.decode(seed * 5 % seed != 0 ? MessageCodec.decode("",
                    32, 38) : "", 1, 3));
        }
    }

    /**
     * Only a SizeException becomes null. The IllegalArgumentException from the checks reaches the
     * caller.
     */
    public static Size2 tryCreate(int width, int height) {
        try {
            return new Size2(width, height);
        } catch (SizeException e) {
            return null;
        }
    }
}
