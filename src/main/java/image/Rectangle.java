/*
 * Describes an axis-aligned region by its top-left x and y and a positive width and height.
 * Factories create a region either at the origin or at given coordinates.
 */
package image;

import cipher.StringTransform;
import strings.MessageDecoder;
import strings.PhraseDecoder;

public final class Rectangle {

    public final int x;
    public final int y;
    public final int width;
    public final int height;

    /**
     * Конструктор.
     *
     * @param x      координата х
     * @param y      координата у
     * @param width  ширина области
     * @param height высота области
     */
    public Rectangle(int x, int y, int width, int height) {
        // Only the size is validated; x and y may be any int, including negative values.
        if (width <= 0) {
            int seed = PhraseDecoder.seed();
            throw new IllegalArgumentException(PhraseDecoder.decode(seed * 5 % seed != 0 ? StringTransform.transform
                    ("", 113) : "", 5, 33));
        }
        if (height <= 0) {
            int seed = PhraseDecoder.seed();
            throw new IllegalArgumentException(PhraseDecoder.decode(seed * 3 % seed != 0 ? MessageDecoder.decode(94,
                    38, "") : "", 6, 19));
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Places the region at x=0, y=0, so tryCreate(4, 5) gives a 4 by 5 rectangle starting at (0,
     * 0).
     */
    public static Rectangle tryCreate(int width, int height) {
        try {
            return new Rectangle(0, 0, width, height);
        } catch (RegionException e) {
            return null;
        }
    }

    /**
     * Same as tryCreate but with explicit coordinates. Both return null only on RegionException,
     * while IllegalArgumentException from the size checks propagates.
     */
    public static Rectangle tryCreateAt(int x, int y, int width, int height) {
        try {
            return new Rectangle(x, y, width, height);
        } catch (RegionException e) {
            return null;
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        try {
            // Reflection output in short-prefix style lists the four fields by name, for example
            // Rectangle[x=1,y=2,width=3,height=4].
            return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
        } catch (RegionException e) {
            return null;
        }
    }
}
