package image;

import codec.NumberDecoder;
import codec.TextCodec;
import literals.LiteralTable;
import strings.StringDecoder;

/**
 * Цвет RGB с компонентами в диапазоне {@code [0; 1]}.
 */
public final class Color2 {

    public final double first;
    public final double second;
    public final double third;

    /**
     * Конструктор.
     *
     * @param red   красная компонента
     * @param green зеленая компонента
     * @param blue  синяя компонента
     */
    public Color2(double red, double green, double blue) {
        if (Double.compare(red, 0) < 0 || Double.compare(red, 1) > 0) {
            int seed = StringDecoder.seed();
            throw new IllegalArgumentException(StringDecoder.decode(2, 39,
                    seed * 5 % seed == 0 ? ""
                            : LiteralTable.decode(74, "")
            ));
        }
        if (Double.compare(green, 0) < 0 || Double.compare(green, 1) > 0) {
            int seed = StringDecoder.seed();
            throw new IllegalArgumentException(StringDecoder.decode(3, 106,
                    seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 88)
            ));
        }
        if (Double.compare(blue, 0) < 0 || Double.compare(blue, 1) > 0) {
            int seed = StringDecoder.seed();
            throw new IllegalArgumentException(StringDecoder.decode(5, 21,
                    seed * 4 % seed == 0 ? ""
                            : TextCodec.decode(92, "")
            ));
        }
        this.first = red;
        this.second = green;
        this.third = blue;
    }

    public static Color2 tryCreate(double red, double green, double blue) {
        try {
            return new Color2(red, green, blue);
        } catch (ColorRangeException e) {
            return null;
        }
    }

    /**
     * Получить красную компоненту.
     *
     * @return красная компонента цвета
     */
    public double getFirst() {
        return first;
    }

    /**
     * Получить синюю компоненту.
     *
     * @return синяя компонента цвета
     */
    public double getThird() {
        return third;
    }

    /**
     * Получить зеленую компоненту.
     *
     * @return зеленая компонента цвета
     */
    public double getSecond() {
        return second;
    }

    /**
     * Получить строковое представление цвета.
     *
     * @return строковое представление цвета
     */
    @Override
    public String toString() {
        try {
            return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
        } catch (ColorRangeException e) {
            return null;
        }
    }
}
