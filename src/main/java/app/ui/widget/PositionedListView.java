/*
 * A ListView that lays itself out from values stored through the LayoutComponent setters: margins,
 * offsets, size percentages, fixed sizes, alignment, z-order, effects and background. The setters
 * only store values. onMeasure calls computeMargins, subtracts the pixel margins from the parent
 * size, optionally scales by a percentage, measures the children against a shrinking height, and
 * sets its own size. onLayout stacks the children down from the top padding. A value of -1 marks a
 * setting as unset, and each measure pass reapplies the background colour and reloads the
 * background image.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import app.bitmap.cache.ActivityUtils;
import app.core2.AppSession;
import app.prefs.Preferences;
import app.strings.StringHelper;
import codec.NumberDecoder;
import codec.StringDecoderE;
import codec.StringDecoderB;
import tables.StringTableGA;
import decoders.StringTableA;
import decoders.StringDecoder;
import decoders.StringTableG;
import decoders.StringTableJ;
import decoders.StringTableM;

import net.dorlevan.VTAbstractActivity;

public class PositionedListView
        extends ListView
        implements LayoutComponent {
    /**
     * The alignment values, fixed sizes, x and y position, zIndex and positionType are only stored
     * and returned in this class; no measure or layout step here reads them.
     */
    public float alignLeftFixed;
    public float alignLeftPercentage;
    public float alignTopFixed;
    public float alignTopPercentage;
    /**
     * Null means onMeasure leaves the background colour alone.
     */
    public Integer backgroundColor;
    /**
     * Null or empty skips the image load in onMeasure; otherwise the image is loaded at the
     * computed size on every measure pass.
     */
    public String backgroundImagePath;
    /**
     * Offsets hold the raw values from setPercentageMargins; -1 means the side falls back to its
     * default margin.
     */
    public float bottomOffset;
    /**
     * Default margins are converted through VTAbstractActivity.z, and only when the matching
     * offset is -1; a set offset always wins over the default.
     */
    public float defaultBottomMargin;
    public float defaultLeftMargin;
    public float defaultRightMargin;
    public float defaultTopMargin;
    public int fixedHeight;
    public int fixedWidth;
    /**
     * -1 disables scaling; any other value is a percent of the height left after the top and
     * bottom margins.
     */
    public float heightPercentage;
    public float leftOffset;
    /**
     * Pixel margins written by computeMargins; they stay 0 until the first measure pass or a
     * direct computeMargins call.
     */
    public int measuredBottomMargin;
    public int measuredLeftMargin;
    public int measuredRightMargin;
    public int measuredTopMargin;
    /**
     * Effect names and the executed flag are only kept for callers; nothing in this class runs an
     * effect.
     */
    public String onCallEffect;
    public String onLoadEffect;
    public boolean onLoadEffectExecuted;
    public PositionType positionType;
    public float rightOffset;
    public float topOffset;
    public float widthPercentage;
    public int xPosition;
    public int yPosition;
    public int zIndex;

    public PositionedListView(final Activity activity) {
        super(activity);
        // Other methods test for exactly -1, so -1 itself can never serve as a real percentage,
        // offset, size or alignment.
        this.widthPercentage = -1.0f;
        this.heightPercentage = -1.0f;
        this.defaultLeftMargin = 0.0f;
        this.defaultTopMargin = 0.0f;
        this.defaultRightMargin = 0.0f;
        this.defaultBottomMargin = 0.0f;
        this.measuredLeftMargin = 0;
        this.measuredRightMargin = 0;
        this.measuredTopMargin = 0;
        this.measuredBottomMargin = 0;
        this.leftOffset = -1.0f;
        this.rightOffset = -1.0f;
        this.topOffset = -1.0f;
        this.bottomOffset = -1.0f;
        this.fixedWidth = -1;
        this.fixedHeight = -1;
        this.alignLeftPercentage = -1.0f;
        this.alignTopPercentage = -1.0f;
        this.alignLeftFixed = -1.0f;
        this.alignTopFixed = -1.0f;
        this.zIndex = 0;
        this.xPosition = 0;
        this.yPosition = 0;
        this.positionType = PositionType.DEFAULT;
        this.onLoadEffect = null;
        this.onCallEffect = null;
        this.onLoadEffectExecuted = false;
    }

    /**
     * Fills the four measured margins one side at a time, each from its offset or its default
     * margin. onMeasure calls this just before it subtracts them, so the getters reflect the
     * latest measure pass.
     */
    @Override
    public void computeMargins() {
        // A ParseFailureException stops the remaining sides, which keep their previous values.
        try {
            // Offset rounding adds 0.5 and truncates toward zero: 12.5 gives 13 and 12.4 gives 12,
            // while -2.7 gives -2 because -2.2 truncates toward zero.
            this.measuredLeftMargin = ((this.leftOffset == -1.0f) ? VTAbstractActivity.z(this.defaultLeftMargin) : ((int) (this.leftOffset + 0.5f)));
            this.measuredRightMargin = ((this.rightOffset == -1.0f) ? VTAbstractActivity.z(this.defaultRightMargin) : ((int) (this.rightOffset + 0.5f)));
            this.measuredTopMargin = ((this.topOffset == -1.0f) ? VTAbstractActivity.z(this.defaultTopMargin) : ((int) (this.topOffset + 0.5f)));
            this.measuredBottomMargin = ((this.bottomOffset == -1.0f) ? VTAbstractActivity.z(this.defaultBottomMargin) : ((int) (this.bottomOffset + 0.5f)));
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * Despite the name, the four values are stored as raw offsets. They become rounded pixel
     * margins only when computeMargins next runs, and no new layout is requested here.
     */
    @Override
    public void setPercentageMargins(final float leftOffset, final float topOffset, final float rightOffset, final float bottomOffset) {
        try {
            // Trace strings are built and discarded.
            int key = StringTableGA.seed();
            StringTableGA.decode(2, key * 3 % key != 0 ? StringTableGA.decode(110, "") : "");
            final StringBuilder builder = new StringBuilder();
            key = StringTableGA.seed();
            builder.append(StringTableGA.decode(3, key * 3 % key != 0 ? StringDecoderB.decode("", 69, 47) : ""))
                    .append(leftOffset).append("").append(topOffset).append("").append(rightOffset).append("").append(bottomOffset).append("").toString();
            // Passing -1 for a side hands that side back to its default margin.
            this.leftOffset = leftOffset;
            this.topOffset = topOffset;
            this.rightOffset = rightOffset;
            this.bottomOffset = bottomOffset;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public float getAleftFixed() {
        return this.alignLeftFixed;
    }

    @Override
    public float getAleftPercentage() {
        return this.alignLeftPercentage;
    }

    @Override
    public float getAtopFixed() {
        return this.alignTopFixed;
    }

    @Override
    public float getAtopPercentage() {
        return this.alignTopPercentage;
    }

    @Override
    public int getFixedHeight() {
        return this.fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return this.fixedWidth;
    }

    @Override
    public float getHeightPercentage() {
        return this.heightPercentage;
    }

    /**
     * Margins read back here come from the most recent computeMargins call.
     */
    @Override
    public int getMeasuredBottomMargin() {
        return this.measuredBottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return this.measuredLeftMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return this.measuredRightMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return this.measuredTopMargin;
    }

    @Override
    public String getOnCallEffect() {
        return this.onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return this.onLoadEffect;
    }

    @Override
    public PositionType getPositionType() {
        return this.positionType;
    }

    @Override
    public float getWidthPercentage() {
        return this.widthPercentage;
    }

    @Override
    public int getxPosition() {
        return this.xPosition;
    }

    @Override
    public int getyPosition() {
        return this.yPosition;
    }

    @Override
    public int getzIndex() {
        return this.zIndex;
    }

    /**
     * Either argument may be null; both are stored exactly as given.
     */
    @Override
    public void setEffects(final String onLoadEffect, final String onCallEffect) {
        try {
            this.onLoadEffect = onLoadEffect;
            this.onCallEffect = onCallEffect;
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * Places each child at the left padding, one under the next at its measured size, and then
     * lets ListView run its own layout; the margins play no part in placement.
     */
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        try {
            // Trace strings are built and discarded.
            int key = NumberDecoder.seed();
            NumberDecoder.decode(key * 4 % key != 0 ? StringTableM.decode(46, 60, "") : "", 5);
            final StringBuilder builder = new StringBuilder();
            key = NumberDecoder.seed();
            builder.append(NumberDecoder.decode(key * 3 % key != 0 ? StringTableGA.decode(110, "") : "", 3)).append(this.getLeft());
            key = NumberDecoder.seed();
            builder.append(NumberDecoder.decode(key * 2 % key == 0 ? "" : StringTableGA.decode(1, ""), 4)).append(this.getTop());
            key = NumberDecoder.seed();
            builder.append(NumberDecoder.decode(key * 4 % key == 0 ? "" : StringTableJ.decode("", 55, 98), 3)).append(this.getWidth());
            key = NumberDecoder.seed();
            builder.append(NumberDecoder.decode(key * 2 % key != 0 ? StringTableM.decode(23, 29, "") : "", 1)).append(this.getHeight()).toString();
            final int childCount = this.getChildCount();
            final int paddingLeft = this.getPaddingLeft();
            int paddingTop = this.getPaddingTop();
            // With a top padding of 10 and children 40 and 60 high, the tops are 10 and 50 and the
            // bottoms are 50 and 110; no gap is left between children.
            for (int index = 0; index < childCount; index++) {
                final View child = this.getChildAt(index);
                key = NumberDecoder.seed();
                NumberDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 16, 40) : "", 3);
                final StringBuilder childBuilder = new StringBuilder();
                key = NumberDecoder.seed();
                childBuilder.append(NumberDecoder.decode(key * 4 % key == 0 ? "" : StringHelper.transform("", 3), 1)).append(child.getTag());
                key = NumberDecoder.seed();
                childBuilder.append(NumberDecoder.decode(key * 5 % key == 0 ? "" : StringDecoderB.decode("", 48, 40), 4)).append(paddingLeft).append("").append(paddingTop).append("")
                        .append(child.getMeasuredWidth() + paddingLeft).append("")
                        .append(child.getMeasuredHeight() + paddingTop).append("").toString();
                // Uses the sizes left on each child by the latest measure pass.
                child.layout(paddingLeft, paddingTop, child.getMeasuredWidth() + paddingLeft, child.getMeasuredHeight() + paddingTop);
                paddingTop += child.getMeasuredHeight();
            }
            // This runs after the manual placement, so any position ListView assigns replaces it.
            super.onLayout(changed, left, top, right, bottom);
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * Works out the size from the parent's specs minus the margins, measures the children against
     * the height still left, then sets its own size and background.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        try {
            // 8 is View.GONE, so a gone view reports 0 by 0 and skips margins, child measuring and
            // background work.
            if (this.getVisibility() == 8) {
                super.setMeasuredDimension(0, 0);
                return;
            }
            // Trace strings are built and discarded.
            int key = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key * 3 % key != 0 ? StringDecoderE.decode(87, "") : "", 2);
            final StringBuilder specBuilder = new StringBuilder().append(this.getTag());
            key = StringHelper.randomOneToSeventyFive();
            specBuilder.append(StringHelper.transform(key * 2 % key == 0 ? "" : StringDecoder.decode("", 4, 75), 2)).append(widthMeasureSpec);
            key = StringHelper.randomOneToSeventyFive();
            specBuilder.append(StringHelper.transform(key * 3 % key == 0 ? "" : StringTableA.decode(100, 38, ""), 5)).append(heightMeasureSpec).toString();
            ActivityUtils.prepareView(this);
            final int mode = MeasureSpec.getMode(widthMeasureSpec);
            final int mode2 = MeasureSpec.getMode(heightMeasureSpec);
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int size = MeasureSpec.getSize(heightMeasureSpec);
            final String widthModeName = ComponentUtils.flagName(mode);
            final String heightModeName = ComponentUtils.flagName(mode2);
            key = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key * 5 % key != 0 ? StringTableGA.decode(20, "") : "", 2);
            final StringBuilder modeBuilder = new StringBuilder().append(this.getTag());
            key = StringHelper.randomOneToSeventyFive();
            modeBuilder.append(StringHelper.transform(key * 5 % key != 0 ? StringDecoderE.decode(87, "") : "", 5)).append(widthModeName);
            key = StringHelper.randomOneToSeventyFive();
            modeBuilder.append(StringHelper.transform(key * 3 % key == 0 ? "" : StringTableGA.decode(52, ""), 5)).append(width);
            key = StringHelper.randomOneToSeventyFive();
            modeBuilder.append(StringHelper.transform(key * 3 % key != 0 ? NumberDecoder.decode("", 51) : "", 2)).append(heightModeName);
            key = StringHelper.randomOneToSeventyFive();
            modeBuilder.append(StringHelper.transform(key * 2 % key != 0 ? StringDecoder.decode("", 103, 28) : "", 5)).append(size).toString();
            // Must run before the subtraction below, which reads the freshly computed margins.
            this.computeMargins();
            key = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key * 5 % key == 0 ? "" : StringTableGA.decode(79, ""), 4);
            final StringBuilder marginBuilder = new StringBuilder().append(this.getTag());
            key = StringHelper.randomOneToSeventyFive();
            marginBuilder.append(StringHelper.transform(key * 5 % key != 0 ? NumberDecoder.decode("", 30) : "", 4)).append(this.measuredLeftMargin);
            key = StringHelper.randomOneToSeventyFive();
            marginBuilder.append(StringHelper.transform(key * 2 % key != 0 ? StringTableG.decode(101, 59, "") : "", 3)).append(this.measuredRightMargin);
            key = StringHelper.randomOneToSeventyFive();
            marginBuilder.append(StringHelper.transform(key * 2 % key != 0 ? StringDecoderB.decode("", 79, 113) : "", 3)).append(this.measuredTopMargin);
            key = StringHelper.randomOneToSeventyFive();
            marginBuilder.append(StringHelper.transform(key * 3 % key == 0 ? "" : StringHelper.transform("", 51), 3)).append(this.measuredBottomMargin).toString();
            // For example, a width of 1080 with left and right margins of 40 each gives 1000, and
            // a widthPercentage of 50 turns that into 500. The result goes negative if the margins
            // exceed the offered size.
            int availableWidth = width - this.measuredLeftMargin - this.measuredRightMargin;
            int availableHeight = size - this.measuredTopMargin - this.measuredBottomMargin;
            if (this.widthPercentage != -1.0f) {
                // The cast truncates: 1000 at 33.3 percent is 333.0, which gives 333.
                availableWidth = (int) (availableWidth * this.widthPercentage / 100.0f);
            }
            if (this.heightPercentage != -1.0f) {
                availableHeight = (int) (availableHeight * this.heightPercentage / 100.0f);
            }
            key = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key * 5 % key != 0 ? StringDecoderE.decode(88, "") : "", 6);
            final StringBuilder sizeBuilder = new StringBuilder().append(this.getTag());
            key = StringHelper.randomOneToSeventyFive();
            sizeBuilder.append(StringHelper.transform(key * 2 % key == 0 ? "" : StringDecoder.decode("", 41, 85), 2)).append(availableWidth);
            key = StringHelper.randomOneToSeventyFive();
            sizeBuilder.append(StringHelper.transform(key * 5 % key != 0 ? StringTableJ.decode("", 57, 38) : "", 4)).append(availableHeight).toString();
            final int childCount = this.getChildCount();
            int maxChildWidth = 0;
            // maxChildWidth starts at 0, so with no children and no width percentage the view ends
            // up 0 wide.
            for (int index = 0; index < childCount; index++) {
                // Each child gets a height spec equal to the height still left, in the parent's
                // height mode. Its width spec is the parent's unchanged spec, not reduced by the
                // margins.
                final int childHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, mode2);
                final View child = this.getChildAt(index);
                key = StringHelper.randomOneToSeventyFive();
                StringHelper.transform(key * 4 % key != 0 ? StringTableJ.decode("", 35, 17) : "", 5);
                final StringBuilder childBuilder = new StringBuilder().append(this.getTag());
                key = StringHelper.randomOneToSeventyFive();
                childBuilder.append(StringHelper.transform(key * 3 % key != 0 ? StringTableG.decode(114, 76, "") : "", 2)).append(child.getTag()).toString();
                key = StringHelper.randomOneToSeventyFive();
                StringHelper.transform(key * 5 % key != 0 ? StringHelper.transform("", 81) : "", 5);
                final StringBuilder childSpecBuilder = new StringBuilder().append(this.getTag());
                key = StringHelper.randomOneToSeventyFive();
                childSpecBuilder.append(StringHelper.transform(key * 4 % key != 0 ? StringTableG.decode(91, 62, "") : "", 4))
                        .append(child.getTag()).append("").append(widthMeasureSpec).append("").append(childHeightSpec).append("").toString();
                // measureChild also applies the child's layout params and this view's padding to
                // these specs.
                this.measureChild(child, widthMeasureSpec, childHeightSpec);
                key = StringHelper.randomOneToSeventyFive();
                StringHelper.transform(key * 3 % key != 0 ? StringDecoderE.decode(28, "") : "", 5);
                final StringBuilder childSizeBuilder = new StringBuilder().append(this.getTag());
                key = StringHelper.randomOneToSeventyFive();
                childSizeBuilder.append(StringHelper.transform(key * 3 % key == 0 ? "" : StringTableA.decode(65, 2, ""), 5)).append(child.getTag());
                key = StringHelper.randomOneToSeventyFive();
                childSizeBuilder.append(StringHelper.transform(key * 4 % key != 0 ? StringTableA.decode(48, 118, "") : "", 2)).append(child.getMeasuredWidth());
                key = StringHelper.randomOneToSeventyFive();
                childSizeBuilder.append(StringHelper.transform(key * 5 % key == 0 ? "" : StringHelper.transform("", 18), 5)).append(child.getMeasuredHeight()).toString();
                // The height budget shrinks by each child's height: 800 with children 300 and 200
                // high gives specs of 800 and then 500 and ends at 300, the height set below. The
                // budget can drop below 0.
                availableHeight -= child.getMeasuredHeight();
                if (child.getMeasuredWidth() > maxChildWidth) {
                    maxChildWidth = child.getMeasuredWidth();
                }
            }
            // Without a width percentage, the width becomes that of the widest child, and the
            // margin-reduced width is dropped.
            if (this.widthPercentage == -1.0f) {
                availableWidth = maxChildWidth;
            }
            key = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key * 2 % key != 0 ? StringDecoderE.decode(70, "") : "", 5);
            final StringBuilder resultBuilder = new StringBuilder().append(this.getTag());
            key = StringHelper.randomOneToSeventyFive();
            resultBuilder.append(StringHelper.transform(key * 2 % key == 0 ? "" : StringTableM.decode(38, 68, ""), 5)).append(availableWidth);
            key = StringHelper.randomOneToSeventyFive();
            resultBuilder.append(StringHelper.transform(key * 3 % key != 0 ? StringDecoder.decode("", 67, 67) : "", 5)).append(availableHeight).toString();
            // super.onMeasure then runs with the parent's original specs after this size is set.
            super.setMeasuredDimension(availableWidth, availableHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The colour is reapplied on every measure pass, not only when it changes.
            if (this.backgroundColor != null) {
                this.setBackgroundColor(this.backgroundColor);
            }
            if (this.backgroundImagePath != null && !this.backgroundImagePath.equals("")) {
                // The bitmap is requested at the final computed width and height, once per measure
                // pass.
                final Bitmap bitmap = AppSession.getInstance().getNetwork().loadBitmap(this.backgroundImagePath, availableWidth, availableHeight);
                this.setBackground(new BitmapDrawable(this.getResources(), bitmap));
            }
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * After ListView handles a scroll change, each one is reported to the Preferences singleton.
     */
    @Override
    public void onScrollChanged(final int left, final int top, final int oldLeft, final int oldTop) {
        try {
            super.onScrollChanged(left, top, oldLeft, oldTop);
            Preferences.getInstance().notifyScrollChanged();
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectExecuted;
    }

    /**
     * Null stops the colour step in onMeasure but does not clear a colour that was already
     * applied.
     */
    @Override
    public void setComponentBackgroundColor(final Integer color) {
        try {
            this.backgroundColor = color;
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * The new path takes effect at the next measure pass.
     */
    @Override
    public void setComponentBackgroundDrawable(final String backgroundImagePath) {
        try {
            this.backgroundImagePath = backgroundImagePath;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setComponentInnerAlignment(final String s) {
    }

    @Override
    public void setComponentVerticalAlignment(final String s) {
    }

    @Override
    public void setFixedHeight(final int fixedHeight) {
        try {
            this.fixedHeight = fixedHeight;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setFixedWidth(final int fixedWidth) {
        try {
            this.fixedWidth = fixedWidth;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setHeightPercentage(final float heightPercentage) {
        try {
            this.heightPercentage = heightPercentage;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setOnLoadEffectExecuted(final boolean onLoadEffectExecuted) {
        try {
            this.onLoadEffectExecuted = onLoadEffectExecuted;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setWidthPercentage(final float widthPercentage) {
        try {
            this.widthPercentage = widthPercentage;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setxPosition(final int xPosition) {
        try {
            this.xPosition = xPosition;
        } catch (ParseFailureException ex) {
        }
    }

    @Override
    public void setyPosition(final int yPosition) {
        try {
            this.yPosition = yPosition;
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * Stores every value as given, including a null positionType.
     */
    @Override
    public void setPosition(final float alignLeftPercentage, final float alignLeftFixed, final float alignTopPercentage, final float alignTopFixed, final int zIndex, final PositionType positionType) {
        try {
            this.alignLeftPercentage = alignLeftPercentage;
            this.alignLeftFixed = alignLeftFixed;
            this.alignTopPercentage = alignTopPercentage;
            this.alignTopFixed = alignTopFixed;
            this.zIndex = zIndex;
            this.positionType = positionType;
        } catch (ParseFailureException ex) {
        }
    }

    /**
     * These defaults apply only to sides whose offset is still -1.
     */
    @Override
    public void setFixedMargins(final float left, final float top, final float right, final float bottom) {
        try {
            this.defaultLeftMargin = left;
            this.defaultTopMargin = top;
            this.defaultRightMargin = right;
            this.defaultBottomMargin = bottom;
        } catch (ParseFailureException ex) {
        }
    }
}
