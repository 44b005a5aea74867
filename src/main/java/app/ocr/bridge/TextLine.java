/*
 * Validates a recognized line's text, confidence and character points on construction but stores
 * only the text, which getText and the reflective toString expose.
 */
package app.ocr.bridge;

import java.util.List;

/**
 * A recognized line of text. Confidence and character points are validated,
 * but only the text is kept.
 */

public final class TextLine {

    public final String text;

    /**
     * Only text is kept: charPoints is checked just for null, angle is never checked, and neither
     * is stored.
     */
    public TextLine(String text, double confidence, double angle, List<Point2> charPoints) {
        if (text == null) {
            int seed;
            throw new IllegalArgumentException(h.d_2.b((seed = h.d_2.a()) * 2 % seed != 0 ? e.d_2.b(77, "")
                    : "", 50, 2));
        }
        if (charPoints == null) {
            int seed;
            throw new IllegalArgumentException(h.d_2.b((seed = h.d_2.a()) * 3 % seed == 0
                    ? ""
                    : e.b.b("", 62), 76, 3));
        }
        // Double.compare accepts 0.0 and 1.0 but rejects -0.0 and NaN, since it orders -0.0 below
        // 0.0 and NaN above 1.
        if (Double.compare(confidence, 0) < 0 || Double.compare(confidence, 1) > 0) {
            int seed;
            throw new IllegalArgumentException(h.d_2.b((seed = h.d_2.a()) * 4 % seed != 0 ? e.h_2.b("", 74, 38)
                    : "", 46, 2));
        }

        this.text = text;
    }

    public static TextLine create(String text, double confidence, double angle, List<Point2> charPoints) {
        return new TextLine(text, confidence, angle, charPoints);
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // The output shows only text, the sole instance field.
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
