/*
 * Holds per-side colors and widths and per-corner radii, with checks for whether anything would be
 * drawn and which drawing strategy fits.
 */
package app.border;

// 边框规格
public class BorderSpec {
    // 颜色
    public int leftColor;
    public int rightColor;
    public int bottomColor;
    public int topColor;

    // 宽
    public float leftWidth;
    public float rightWidth;
    public float bottomWidth;
    public float topWidth;

    // 半径
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public boolean isVisible() {
        try {
            // Colors are ignored: a spec whose widths and radii are all zero is invisible whatever
            // its colors.
            return hasRadius() || leftWidth != 0 || rightWidth != 0 || bottomWidth != 0 || topWidth != 0;
        } catch (BorderMathException ignore) {
        }
        return false;
    }

    public boolean hasRadius() {
        try {
            // True when at least one corner radius is nonzero.
            return !(topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0);
        } catch (BorderMathException ignore) {
        }
        return false;
    }

    public boolean isUniform() {
        try {
            // Uses exact float equality, so widths 1.0 and 1.0001 count as different and make the
            // spec non-uniform.
            return leftWidth == rightWidth && leftWidth == bottomWidth && leftWidth == topWidth && leftColor == rightColor && leftColor == bottomColor && leftColor == topColor
                    && topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0;
        } catch (BorderMathException ignore) {
        }
        return false;
    }

}
