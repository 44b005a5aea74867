/*
 * Image view that sizes itself in onMeasure from a stored bitmap. By default it uses the bitmap's
 * own size times scaleX and scaleY; when stretchable, it fits the spec sizes while keeping the
 * bitmap's aspect ratio. The size computed on the first onMeasure is saved, and any later pass
 * that computes a different size reports the saved one instead. Bitmap, scale and stretchable
 * therefore shape the size only if set before the first measure; e.g. a view first measured with
 * no bitmap stays 0 by 0.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.strings.StringHelper;
import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;
import tables.StringTableGA;
import texts.StringDecoder;
import texts.StringTableA;
import texts.StringTableG;
import texts.StringTableJ;
import texts.StringTableM;

/**
 * An image view that scales its bitmap and keeps the size of its first measure.
 */
public class StretchImageView extends AppCompatImageView {

    /**
     * Identifier appended to each trace message that onMeasure builds.
     */
    public final String tag;

    public final String name;

    /**
     * Kept alongside the drawable so onMeasure can read the bitmap's pixel width and height;
     * setBitmap updates both together.
     */
    public Bitmap bitmap;

    /**
     * When true, onMeasure fits the bitmap into the spec sizes; when false, it uses the bitmap's
     * own dimensions.
     */
    public boolean stretchable = false;

    /**
     * Size recorded on the first onMeasure; -1 only until then, after which later passes are
     * pinned to it.
     */
    public int savedWidth = -1;
    public int savedHeight = -1;
    /**
     * Multipliers applied to the computed width and height in both sizing modes; 1 leaves them
     * unchanged.
     */
    public float scaleX = 1.f;
    public float scaleY = 1.f;

    /**
     * False until the first onMeasure finishes; while false, the computed size is recorded as the
     * saved size.
     */
    public boolean measured = false;


    public StretchImageView(String tag, String name, Context context) {
        super(context);
        this.tag = tag;
        this.name = name;
    }


    /**
     * Only stores the factors and does not request a new layout; once measured, a differing result
     * is replaced by the saved size anyway.
     */
    public void setScale(float scaleX, float scaleY) {
        try {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        } catch (BitmapException ignored) {}
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Trace messages are built here but never logged
            int seed = StringHelper.seed();
            StringHelper.decode(seed * 5 % seed != 0 ? NumberDecoder.decode("", 106) : "", 5);
            StringBuilder message = new StringBuilder();
            seed = StringHelper.seed();
            message.append(StringHelper.decode(seed * 5 % seed != 0 ? StringDecoderE.decode("", 91, 124) : "", 4)).append(tag);
            seed = StringHelper.seed();
            message.append(StringHelper.decode(seed * 5 % seed != 0 ? StringHelper.decode("", 17) : "", 5))
                    .append(widthMeasureSpec).append("").append(heightMeasureSpec);
            seed = StringHelper.seed();
            message.append(StringHelper.decode(seed * 3 % seed != 0 ? StringHelper.decode("", 9) : "", 5))
                    .append(measured).toString();
            if (measured) {
                seed = StringHelper.seed();
                StringHelper.decode(seed * 3 % seed != 0 ? StringTableA.decode(64, 117, "") : "", 4);
                message = new StringBuilder();
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(37, ""), 3)).append(tag);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 5 % seed != 0 ? StringTableJ.decode("", 76, 56) : "", 5))
                        .append(widthMeasureSpec).append("").append(heightMeasureSpec);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 5 % seed == 0 ? "" : StringHelper.decode("", 42), 1))
                        .append(savedWidth).append("").append(savedHeight).append("").toString();
            }

            int dWidth;
            int dHeight;
            // A missing bitmap, or one with a non-positive side, gives 0 by 0, which also keeps
            // the divisions below from dividing by zero.
            if (bitmap == null || (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)) {
                dWidth = 0;
                dHeight = 0;
            } else if (stretchable) {
                seed = StringHelper.seed();
                StringHelper.decode(seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 52, 119), 2);
                message = new StringBuilder();
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 118, 24) : "", 4)).append(tag);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 5 % seed != 0 ? NumberDecoder.decode("", 102) : "", 2)).toString();
                // Only the size part of each spec is used and the mode is ignored; a size of 0
                // falls back to the bitmap's own side.
                int width = MeasureSpec.getSize(widthMeasureSpec);
                seed = StringHelper.seed();
                StringHelper.decode(seed * 5 % seed != 0 ? NumberDecoder.decode("", 124) : "", 4);
                message = new StringBuilder();
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 4 % seed != 0 ? StringDecoderB.decode(86, "") : "", 2)).append(tag);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 118), 5))
                        .append(width).toString();
                if (width == 0)
                    width = bitmap.getWidth();
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                seed = StringHelper.seed();
                StringHelper.decode(seed * 5 % seed != 0 ? StringDecoderB.decode(45, "") : "", 4);
                message = new StringBuilder();
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 2 % seed == 0 ? "" : StringTableG.decode(43, 7, ""), 1)).append(tag);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 4 % seed == 0 ? "" : StringTableM.decode(16, 44, ""), 2))
                        .append(height).toString();
                if (height == 0)
                    height = bitmap.getHeight();
                // Integer math gives the height matching the available width and the width
                // matching the available height at the bitmap's aspect ratio. E.g. a 200x100
                // bitmap in 300x200 gives intermediateHeight 150 and intermediateWidth 400.
                int intermediateHeight = bitmap.getHeight() * width / bitmap.getWidth();
                int intermediateWidth = bitmap.getWidth() * height / bitmap.getHeight();
                if (intermediateHeight > height) {
                    dWidth = (int) (scaleX * height);
                    dHeight = (int) (scaleY * intermediateWidth);
                } else {
                    // Width-limited case: with the example above, 150 does not exceed 200, so at
                    // scale 1 the result is 300 by 150.
                    dWidth = (int) (scaleX * width);
                    dHeight = (int) (scaleY * intermediateHeight);
                }
            } else {
                // The bitmap's pixel size times the scale factors, truncated by the int cast; e.g.
                // 120x80 at scale 1.5 gives 180 by 120.
                dWidth = (int) (scaleX * bitmap.getWidth());
                dHeight = (int) (scaleY * bitmap.getHeight());
            }

            // Only the first pass records its result, so the first bitmap, scale and spec
            // combination fixes the view's size.
            if (!measured) {
                savedWidth = dWidth;
                savedHeight = dHeight;
            }
            seed = StringHelper.seed();
            StringHelper.decode(seed * 2 % seed != 0 ? StringTableM.decode(13, 76, "") : "", 1);
            message = new StringBuilder();
            seed = StringHelper.seed();
            message.append(StringHelper.decode(seed * 5 % seed != 0 ? StringDecoderB.decode(83, "") : "", 3)).append(tag);
            seed = StringHelper.seed();
            message.append(StringHelper.decode(seed * 4 % seed != 0 ? StringTableM.decode(76, 98, "") : "", 4))
                    .append(dWidth).append("").append(dHeight).append("").toString();
            // A later pass whose size differs from the recorded one is overridden; e.g. a view
            // first measured at 300 by 150 stays 300 by 150 after a new bitmap.
            if (savedWidth != dWidth || savedHeight != dHeight) {
                seed = StringHelper.seed();
                StringHelper.decode(seed * 5 % seed == 0 ? "" : StringTableA.decode(7, 123, ""), 3);
                message = new StringBuilder();
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 3 % seed != 0 ? StringTableGA.decode(25, "") : "", 2)).append(tag);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 2 % seed != 0 ? StringDecoderB.decode(95, "") : "", 6)).toString();
                seed = StringHelper.seed();
                StringHelper.decode(seed * 3 % seed != 0 ? StringTableJ.decode("", 67, 71) : "", 3);
                message = new StringBuilder();
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 4 % seed != 0 ? StringDecoderE.decode("", 108, 55) : "", 5)).append(tag);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 3 % seed != 0 ? StringTableA.decode(34, 10, "") : "", 2)).append(savedWidth);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 3 % seed != 0 ? StringTableGA.decode(83, "") : "", 3)).append(dWidth);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 5 % seed == 0 ? "" : StringHelper.decode("", 81), 3)).append(savedHeight);
                seed = StringHelper.seed();
                message.append(StringHelper.decode(seed * 4 % seed != 0 ? StringTableGA.decode(23, "") : "", 2)).append(dHeight)
                        .toString();
                dWidth = savedWidth;
                dHeight = savedHeight;
            }

            // super.onMeasure is never called, so the image view's own sizing never applies; this
            // line alone reports the size.
            setMeasuredDimension(dWidth, dHeight);
            // Set after reporting, so exactly the first completed pass is the one that recorded
            // the saved size.
            measured = true;
        } catch (BitmapException ignored) {}
    }


    /**
     * Sets the bitmap
     *
     * @param bitmap the bitmap to set
     */
    public void setBitmap(Bitmap bitmap) {
        try {
            // Stores the bitmap for onMeasure and hands it to the image view for drawing; after
            // the first measure the view's size stays pinned whatever this bitmap is.
            this.bitmap = bitmap;
            setImageBitmap(bitmap);
        } catch (BitmapException ignored) {}
    }


    /**
     * Sets whether the bitmap is stretched to the measured size
     *
     * @param stretchable the boolean state for the stretchable flag
     */
    public void setStretchable(boolean stretchable) {
        try {
            // Changes the size only if set before the first onMeasure, or if the new result
            // happens to equal the saved size.
            this.stretchable = stretchable;
        } catch (BitmapException ignored) {}
    }

}
