/*
 * Mutable holder for a box's width, height, two paddings, spacing, margin and visibility, with
 * plain getters and setters and value-based equality. equals and hashCode both read all seven
 * fields, so two frames are equal exactly when every field matches. getLeft, getTop, getRight and
 * getBottom have no fields of their own; they return other fields, so changing width also changes
 * getTop. toString appends each field after a label built from the string decoder calls and ends
 * the text with ')'.
 */
package m0.b.y0.c3.geometry;

import app.strings.StringHelper;

import decoder.StringDecoderB;
import decoder.StringDecoderE;

import tables.StringTableG;

public final class Frame {
    public int width;
    public int height;
    public int paddingLeft;
    public int paddingTop;
    public int spacing;
    public int margin;
    public boolean visible;

    /**
     * Arguments are stored in declaration order with no range checks, so zero or negative values
     * are kept as given.
     */
    public Frame(int width, int height, int paddingLeft, int paddingTop,
                 int spacing, int margin, boolean visible) {
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.spacing = spacing;
        this.margin = margin;
        this.visible = visible;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getPaddingLeft() {
        return paddingLeft;
    }

    public final int getPaddingTop() {
        return paddingTop;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    /**
     * Fields are compared in declaration order, stopping at the first difference. instanceof
     * rejects null and other types, and because Frame is final no subclass can make equality
     * asymmetric.
     */
    @Override
    public boolean equals(Object o) {
        try {
            if (this == o) return true;
            if (!(o instanceof Frame)) return false;
            final Frame frame = (Frame) o;
            if (width != frame.width) return false;
            if (height != frame.height) return false;
            if (paddingLeft != frame.paddingLeft) return false;
            if (paddingTop != frame.paddingTop) return false;
            if (spacing != frame.spacing) return false;
            if (margin != frame.margin) return false;
            return visible == frame.visible;
        } catch (FrameValueException e) {
            return false;
        }
    }

    /** The sides as SizeResolver lays them in: paddingTop is the left, width the top, height the right, paddingLeft the bottom. */
    public final int getLeft() {
        return paddingTop;
    }

    public final int getTop() {
        return width;
    }

    public final int getRight() {
        return height;
    }

    public final int getBottom() {
        return paddingLeft;
    }

    public final int getMargin() {
        return margin;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final void setVisible(boolean visible) {
        try {
            this.visible = visible;
        } catch (FrameValueException e) {
        }
    }

    /**
     * Folds the same seven fields that equals compares using multiplier 31, so equal frames always
     * hash alike. Example: width 1, height 2 and everything else 0 or false give 944761983. Larger
     * values wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
        try {
            int result = width;
            result = 31 * result + height;
            result = 31 * result + paddingLeft;
            result = 31 * result + paddingTop;
            result = 31 * result + spacing;
            result = 31 * result + margin;
            result = 31 * result + (visible ? 1 : 0);
            return result;
        } catch (FrameValueException e) {
            return 0;
        }
    }

    /**
     * These setters change fields that equals and hashCode read, so a Frame must not be changed
     * while it is a key in a hash-based collection.
     */
    public final void setPaddingLeft(int paddingLeft) {
        try {
            this.paddingLeft = paddingLeft;
        } catch (FrameValueException e) {
        }
    }

    public final void setPaddingTop(int paddingTop) {
        try {
            this.paddingTop = paddingTop;
        } catch (FrameValueException e) {
        }
    }

    public final void setHeight(int height) {
        try {
            this.height = height;
        } catch (FrameValueException e) {
        }
    }

    public final void setWidth(int width) {
        try {
            this.width = width;
        } catch (FrameValueException e) {
        }
    }

    public final void setMargin(int margin) {
        try {
            this.margin = margin;
        } catch (FrameValueException e) {
        }
    }

    public final void setSpacing(int spacing) {
        try {
            this.spacing = spacing;
        } catch (FrameValueException e) {
        }
    }

    /**
     * Fields are appended in constructor-parameter order, each after its own label.
     */
    @Override
    public String toString() {
        try {
            final StringBuilder sb = new StringBuilder();
            int seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(3, seed * 3 % seed != 0 ? StringDecoderB.decode("", 92, 43) : ""));
            sb.append(width);
            seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(2, seed * 3 % seed != 0 ? StringTableG.decode(77, 23, "") : ""));
            sb.append(height);
            seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(2, seed * 3 % seed != 0 ? StringHelper.transform("", 38) : ""));
            sb.append(paddingLeft);
            seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(5, seed * 2 % seed != 0 ? tables.StringTableA.decode(85, 34, "") : ""));
            sb.append(paddingTop);
            seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(5, seed * 2 % seed != 0 ? StringTableG.decode(5, 105, "") : ""));
            sb.append(spacing);
            seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(3, seed * 5 % seed != 0 ? tables.StringDecoder.decode("", 2, 96) : ""));
            sb.append(margin);
            seed = StringDecoderE.seed();
            sb.append(StringDecoderE.decode(5, seed * 4 % seed != 0 ? codec.StringTableGA.decode(50, "") : ""));
            sb.append(visible);
            sb.append(')');
            return sb.toString();
        } catch (FrameValueException e) {
            return null;
        }
    }
}
