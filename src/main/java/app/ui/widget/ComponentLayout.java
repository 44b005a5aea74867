/*
 * Measures and places a single TextView child inside a LinearLayout, using size, alignment, margin
 * and background settings that callers push in through setters. onMeasure measures the child at
 * index 0, letting a fixed size override the parent's spec, then sizes itself to the child's
 * natural size unless the spec is exact or a percentage is set. It also applies a background color
 * or a bitmap fetched from the session's network object. onLayout then places that same child:
 * inside a custom view the offsets come from a Frame that SizeResolver computes from the parent
 * using the specs given to onStyle, and otherwise they come from this view's own width, height and
 * alignment strings. The helpers catch RenderException and fall back to 0 or false.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core2.AppSession;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.ViewChecks;
import m0.b.y0.c3.geometry.Frame;
import m0.b.y0.c3.geometry.SizeResolver;
import m0.b.y0.c3.geometry.StyleListener;
import chartable.StringTableGA;
import decoder.NumberDecoder;
import decoder.StringDecoderB;
import decoder.StringDecoderE;
import net.dorlevan.VTAbstractActivity;
import app.core3.ServiceContainer;
import stringtable.StringDecoder;
import stringtable.StringTableA;
import stringtable.StringTableG;
import stringtable.StringTableJ;
import stringtable.StringTableM;
import textcodec.TextDecoder;

/**
 * Layout that places its single text child according to the configured
 * alignment, size, margin and position settings.
 */
public class ComponentLayout extends LinearLayout implements PositionedComponent, StyleListener {

    /**
     * -1 means no percentage is set. onMeasure only checks whether the value is -1: in that case a
     * non-exact spec shrinks this view to the child's natural size.
     */
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    /**
     * These are fixed margins in unconverted units. computeMargins converts each one with
     * VTAbstractActivity.toPixels when the matching percentage side is -1.
     */
    public float fixedLeft = 0, fixedTop = 0, fixedRight = 0, fixedBottom = 0;
    /**
     * Written only by computeMargins and exposed through the getters. The layout math in this
     * class does not read them.
     */
    public int measuredLeftMargin = 0, measuredRightMargin = 0, measuredTopMargin = 0, measuredBottomMargin = 0;
    /**
     * -1 marks a side as unset, so computeMargins uses the fixed margin for that side instead. Any
     * other value is rounded to an int, so 12.6 becomes 13.
     */
    public float percentageLeft = -1, percentageRight = -1, percentageTop = -1, percentageBottom = -1;
    /**
     * Compared without regard to case by isAlignedLeft and isAlignedRight. The empty default
     * counts as left alignment.
     */
    public String innerAlignment = "";
    /**
     * Compared without regard to case by isAlignedBottom and isAlignedCenterVertical. Any value
     * matching neither leaves the child at the top.
     */
    public String verticalAlignment = "";
    /**
     * null leaves the current background alone. Any value is reapplied on every measure pass.
     */
    public Integer backgroundColor;
    /**
     * A null or empty value skips the bitmap fetch in onMeasure. Any other value is passed to
     * getBitmap as its key.
     */
    public String backgroundDrawable;
    /**
     * -1 means no fixed size. Any other value replaces the incoming measure spec size and forces
     * EXACTLY mode in onMeasure.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * This field and the next three are only stored by setPosition and returned by the getters.
     * The placement code here never reads them.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;

    /**
     * Effect names stored by setEffects and read back through the getters. Nothing in this class
     * runs them.
     */
    public String onLoadEffect = null;
    public String onCallEffect = null;

    /**
     * A flag that callers set and read through the accessors. This class never changes it on its
     * own.
     */
    public boolean onLoadEffectExecuted = false;

    /**
     * Shared by onStyle, which feeds it style specs, and by applyPadding and onLayout, which ask
     * it for a Frame relative to the parent. It is built during construction from
     * ServiceContainer's session and application, so both are fetched whenever this view is
     * created.
     */
    public final SizeResolver effectHelper = new SizeResolver(
            ServiceContainer.getSession(),
            ServiceContainer.getApplication());

    /**
     * Only delegates to LinearLayout. Every setting starts at the field defaults above, until a
     * caller sets it.
     */
    public ComponentLayout(final Context context) {
        super(context);
    }

    @Override
    public float getAleftFixed() {
        return aleftFixed;
    }

    @Override
    public float getAleftPercentage() {
        return aleftPercentage;
    }

    @Override
    public float getAtopFixed() {
        return atopFixed;
    }

    @Override
    public float getAtopPercentage() {
        return atopPercentage;
    }

    @Override
    public int getFixedHeight() {
        return fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return measuredBottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return measuredLeftMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return measuredRightMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return measuredTopMargin;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    @Override
    public PositionedComponent.PositionType getPositionType() {
        return positionType;
    }

    @Override
    public float getWidthPercentage() {
        return widthPercentage;
    }

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public int getzIndex() {
        return zIndex;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    /**
     * Ignores the bounds it is given and places child 0 inside this view's own coordinate space.
     * The left and top edges come from either the frame-based or the plain offset helpers. The
     * right and bottom edges then follow from the child's measured size, so onMeasure must have
     * run first.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
            try {
                TextView childLayoutView;
                // Trace messages are built here but never emitted
                int seed = NumberDecoder.seed();
                NumberDecoder.decode(2, seed * 3 % seed == 0 ? "" : StringTableG.decode(61, 83, ""));
                StringBuilder message = new StringBuilder();
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(4, seed * 4 % seed != 0 ? NumberDecoder.decode(101, "") : ""))
                        .append(ComponentLayout.this.getTag());
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(4, seed * 4 % seed != 0 ? StringTableA.decode(32, 71, "") : ""))
                        .append(ComponentLayout.this.getLeft());
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(5, seed * 3 % seed != 0 ? StringTableA.decode(69, 12, "") : ""))
                        .append(ComponentLayout.this.getTop());
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(3, seed * 2 % seed != 0 ? StringDecoderE.decode("", 94, 110) : ""))
                        .append(ComponentLayout.this.getWidth());
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(5, seed * 4 % seed == 0 ? "" : NumberDecoder.decode(40, "")))
                        .append(ComponentLayout.this.getHeight()).toString();

                seed = NumberDecoder.seed();
                NumberDecoder.decode(2, seed * 5 % seed != 0 ? StringTableM.decode(51, 18, "") : "");
                message = new StringBuilder();
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(4, seed * 3 % seed != 0 ? TextDecoder.decode("", 57) : ""))
                        .append(ComponentLayout.this.getTag());
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(2, seed * 3 % seed != 0 ? TextDecoder.decode("", 73) : ""))
                        .append(innerAlignment);
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(3, seed * 2 % seed != 0 ? TextDecoder.decode("", 74) : ""))
                        .append(verticalAlignment).toString();

                // Assumes the first child is a TextView. The helpers below also set its gravity as
                // a side effect.
                childLayoutView = (TextView) (PositionedComponent) ComponentLayout.this.getChildAt(0);

                // Create params
                int left = 0;
                int top = 0;

                // Inside a custom view the offsets include the parent-derived Frame's paddings,
                // margin and spacing. Otherwise they depend only on this view's size and the
                // alignment strings.
                if (ViewChecks.INSTANCE.isInCustomView(ComponentLayout.this)) {
                    // The frame is recomputed on every layout pass from the current parent and the
                    // specs last passed to onStyle.
                    final Frame frame = effectHelper.computeRect(ComponentLayout.this.getParent());
                    left = computePaddedLeft(childLayoutView, frame);
                    top = computePaddedTop(childLayoutView, frame);
                } else {
                    left = computeLeftOffset(childLayoutView);
                    top = computeTopOffset(childLayoutView);
                }
                // Despite its name this holds the right edge, not a width. For example, a left of
                // 10 and a child width of 80 give 90.
                final int width = computeRight(childLayoutView, left);
                // Likewise this holds the bottom edge: a top of 20 and a child height of 30 give
                // 50.
                final int height = measureBottom(childLayoutView, top);

                // View.layout takes left, top, right and bottom edges relative to this view.
                // Passing the child's measured size keeps it unstretched.
                childLayoutView.layout(left, top, width, height);

                seed = NumberDecoder.seed();
                NumberDecoder.decode(5, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 102, 6));
                message = new StringBuilder().append(ComponentLayout.this.getTag());
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(2, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 12)))
                        .append(left);
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(5, seed * 2 % seed != 0 ? StringTableM.decode(115, 25, "") : ""))
                        .append(top);
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(4, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 55, 52)))
                        .append(width);
                seed = NumberDecoder.seed();
                message.append(NumberDecoder.decode(1, seed * 2 % seed != 0 ? NumberDecoder.decode(67, "") : ""))
                        .append(height).toString();
            } catch (final RenderException e) {
            }

    }

    /**
     * Measures child 0 first and then sizes this view from either the spec or the child's result.
     * The background is also set here, because the drawable fetch needs the final measured size.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        try {
            // A GONE view reports 0 by 0 and returns early. The child is not measured and the
            // background is not touched.
            if (getVisibility() == View.GONE) {
                super.setMeasuredDimension(0, 0);
                return;
            }

            // Runs on every visible measure pass, before padding is applied and before the child
            // is measured.
            ActivityUtils.prepareView(this);

            // Padding is only applied inside a custom view. It must be set before measureChild,
            // because ViewGroup.measureChild subtracts this view's padding from the child's
            // available space.
            if (ViewChecks.INSTANCE.isInCustomView(this)) {
                applyPadding();
            }

            // Getting the measure specs
            int naturalMeasuredWidth = 0;
            int naturalMeasuredHeight = 0;

            int measureSpecModeW = MeasureSpec.getMode(widthMeasureSpec);
            int measureSpecModeH = MeasureSpec.getMode(heightMeasureSpec);

            int measureSpecValueW = MeasureSpec.getSize(widthMeasureSpec);
            int measureSpecValueH = MeasureSpec.getSize(heightMeasureSpec);

            ComponentUtils.flagName(measureSpecModeW);
            ComponentUtils.flagName(measureSpecModeH);

            // Handling fixed values
            if (fixedWidth != -1) {
                // A fixed size overrides whatever the parent offered. For example, fixedWidth 200
                // under an AT_MOST 500 spec becomes EXACTLY 200, both for the child and for this
                // view's own width.
                measureSpecValueW = fixedWidth;
                measureSpecModeW = MeasureSpec.EXACTLY;
            }
            if (fixedHeight != -1) {
                measureSpecValueH = fixedHeight;
                measureSpecModeH = MeasureSpec.EXACTLY;
            }

            // Calling children's onMeasure function
            final int measureSpecValueWChild = MeasureSpec.makeMeasureSpec(
                    measureSpecValueW, measureSpecModeW);
            final int measureSpecValueHChild = MeasureSpec.makeMeasureSpec(
                    measureSpecValueH, measureSpecModeH);

            // measureChild combines these specs with this view's padding and the child's
            // LayoutParams to produce the child's final specs.
            measureChild(getChildAt(0), measureSpecValueWChild, measureSpecValueHChild);

            // The child's natural size, used below when this view wraps its content.
            naturalMeasuredWidth = getChildAt(0).getMeasuredWidth();
            naturalMeasuredHeight = getChildAt(0).getMeasuredHeight();

            // Trace messages are built here but never emitted
            int seed = StringTableM.seed();
            StringTableM.decode(124, 2, seed * 3 % seed == 0 ? "" : StringTableA.decode(42, 58, ""));
            StringBuilder message = new StringBuilder().append(ComponentLayout.this.getTag());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(72, 2, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 43, 65)))
                    .append(naturalMeasuredWidth);
            seed = StringTableM.seed();
            message.append(StringTableM.decode(61, 2, seed * 2 % seed != 0 ? StringDecoder.decode("", 39, 66) : ""))
                    .append(naturalMeasuredHeight).toString();

            // Testing percentage
            seed = StringTableM.seed();
            StringTableM.decode(45, 4, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 88));
            message = new StringBuilder().append(ComponentLayout.this.getTag());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(69, 1, seed * 3 % seed != 0 ? StringTableGA.decode(98, "") : ""))
                    .append(widthPercentage);
            seed = StringTableM.seed();
            message.append(StringTableM.decode(25, 5, seed * 5 % seed == 0 ? "" : StringDecoderE.decode("", 82, 63)))
                    .append(heightPercentage).toString();
            // With no percentage set and a spec of AT_MOST or UNSPECIFIED, this view wraps its
            // child. For example, AT_MOST 500 with a 120-wide child measures 120. An EXACTLY spec,
            // or any percentage other than -1, keeps the spec size as it is.
            if (widthPercentage == -1 && measureSpecModeW != MeasureSpec.EXACTLY) {
                measureSpecValueW = naturalMeasuredWidth;
            }
            if (heightPercentage == -1 && measureSpecModeH != MeasureSpec.EXACTLY) {
                measureSpecValueH = naturalMeasuredHeight;
            }

            seed = StringTableM.seed();
            StringTableM.decode(94, 1, seed * 3 % seed != 0 ? StringTableM.decode(1, 22, "") : "");
            message = new StringBuilder().append(ComponentLayout.this.getTag());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(13, 5, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 32, 35)))
                    .append(measureSpecValueW);
            seed = StringTableM.seed();
            message.append(StringTableM.decode(32, 2, seed * 4 % seed != 0 ? StringTableJ.decode("", 14, 50) : ""))
                    .append(measureSpecValueH).toString();

            // Finally setting dimensions
            setMeasuredDimension(measureSpecValueW, measureSpecValueH);

            seed = StringTableM.seed();
            StringTableM.decode(55, 1, seed * 4 % seed == 0 ? "" : StringTableM.decode(17, 21, ""));
            message = new StringBuilder().append(ComponentLayout.this.getTag());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(29, 3, seed * 4 % seed == 0 ? "" : StringTableA.decode(83, 5, "")))
                    .append(getMeasuredWidth());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(107, 6, seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 97)))
                    .append(getMeasuredHeight()).toString();

            // Drawing the background color if necessary
            if (backgroundColor != null) {
                // Reapplied on every measure pass, so changing the field takes effect on the next
                // measure.
                setBackgroundColor(backgroundColor.intValue());
            }

            // Drawing the background drawable if necessary
            if (this.backgroundDrawable != null && !this.backgroundDrawable.equals("")) {
                // Fetched at the final measured size on every measure pass, so a size change
                // requests a bitmap at the new size.
                final Bitmap bitmap = AppSession.getInstance().getNetwork().getBitmap(
                        this.backgroundDrawable, measureSpecValueW, measureSpecValueH);
                // Passing getResources() lets BitmapDrawable scale the bitmap for the display
                // density.
                final BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                setBackground(drawable);
            }

        } catch (final RenderException e) {
        }

    }

    /**
     * Keeps no record of the new size. onLayout reads getWidth and getHeight directly when it
     * computes offsets.
     */
    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        try {
            // Trace message is built here but never emitted
            int seed = StringTableM.seed();
            StringTableM.decode(95, 2, seed * 5 % seed == 0 ? "" : StringDecoderE.decode("", 20, 59));
            StringBuilder message = new StringBuilder();
            seed = StringTableM.seed();
            message.append(StringTableM.decode(109, 3, seed * 5 % seed != 0 ? StringTableG.decode(113, 92, "") : ""))
                    .append(ComponentLayout.this.getTag());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(32, 5, seed * 3 % seed != 0 ? StringDecoder.decode("", 103, 55) : ""))
                    .append(ComponentLayout.this.getLeft());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(13, 1, seed * 2 % seed != 0 ? StringTableM.decode(2, 53, "") : ""))
                    .append(ComponentLayout.this.getTop());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(124, 4, seed * 3 % seed != 0 ? StringDecoder.decode("", 10, 94) : ""))
                    .append(ComponentLayout.this.getWidth());
            seed = StringTableM.seed();
            message.append(StringTableM.decode(36, 4, seed * 3 % seed == 0 ? "" : NumberDecoder.decode(86, "")))
                    .append(ComponentLayout.this.getHeight()).toString();
        } catch (final RenderException ex) {}
    }

    /**
     * Like every setter below, this only stores the value and does not request a new layout. The
     * change shows on the next measure or layout pass that something else triggers.
     */
    @Override
    public void setComponentBackgroundColor(final Integer color) {
        try {
            backgroundColor = color;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setComponentBackgroundDrawable(final String base64Drawable) {
        try {
            backgroundDrawable = base64Drawable;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setComponentInnerAlignment(final String align) {
        try {
            innerAlignment = align;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setComponentVerticalAlignment(final String align) {
        try {
            verticalAlignment = align;
        } catch (final RenderException ex) {}
    }

    /**
     * Passing -1 removes the fixed height, so onMeasure uses the parent's spec again.
     */
    @Override
    public void setFixedHeight(final int fixedHeight) {
        try {
            this.fixedHeight = fixedHeight;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setFixedWidth(final int fixedWidth) {
        // Passing -1 removes the fixed width. Any other value is used as an EXACTLY size for both
        // this view and its child.
        try {
            this.fixedWidth = fixedWidth;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setHeightPercentage(final float height) {
        try {
            heightPercentage = height;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setOnLoadEffectExecuted(final boolean status) {
        try {
            onLoadEffectExecuted = status;
        } catch (final RenderException ex) {}
    }

    /**
     * Passing -1 restores wrap-to-child behavior for non-exact specs. onMeasure never uses the
     * percentage value itself, only whether it is -1.
     */
    @Override
    public void setWidthPercentage(final float width) {
        try {
            widthPercentage = width;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setxPosition(final int xPosition) {
        try {
            this.xPosition = xPosition;
        } catch (final RenderException ex) {}
    }

    @Override
    public void setyPosition(final int yPosition) {
        try {
            this.yPosition = yPosition;
        } catch (final RenderException ex) {}
    }

    /**
     * Stores the anchor offsets, z order and position type for callers to read back through the
     * getters. Nothing here moves the view.
     */
    @Override
    public void setPosition(final float aleftPercentage, final float aleftFixed, final float atopPercentage,
            final float atopFixed, final int zIndex, final PositionType positionType) {
        try {
            this.aleftPercentage = aleftPercentage;
            this.aleftFixed = aleftFixed;
            this.atopPercentage = atopPercentage;
            this.atopFixed = atopFixed;
            this.zIndex = zIndex;
            this.positionType = positionType;
        } catch (final RenderException ex) {}
    }

    /**
     * Measured margins only change when computeMargins is called afterwards.
     */
    @Override
    public void setFixedMargins(final float left, final float top, final float right,
            final float bottom) {
        try {
            fixedLeft = left;
            fixedTop = top;
            fixedRight = right;
            fixedBottom = bottom;
        } catch (final RenderException ex) {}
    }

    /**
     * computeMargins only rounds these values and never scales them by any size, so callers pass
     * amounts that are already resolved. A side set to -1 falls back to its fixed margin.
     */
    @Override
    public void setPercentageMargins(final float left, final float top, final float right,
            final float bottom) {
        try {
            // Trace message is built here but never emitted
            int seed = StringTableG.seed();
            StringTableG.decode(61, 3, seed * 4 % seed != 0 ? NumberDecoder.decode(17, "") : "");
            StringBuilder message = new StringBuilder();
            seed = StringTableG.seed();
            message.append(StringTableG.decode(100, 1, seed * 2 % seed != 0 ? StringDecoder.decode("", 46, 91) : ""))
                    .append(left).append("").append(top).append("").append(right).append("")
                    .append(bottom).append("").toString();
            percentageLeft = left;
            percentageTop = top;
            percentageRight = right;
            percentageBottom = bottom;

        } catch (final RenderException ex) {}
    }

    /**
     * For each side, a percentage value other than -1 is rounded half up by adding 0.5 and
     * truncating, so 7.5 gives 8. Otherwise the fixed margin is converted with toPixels. The
     * results are only exposed through the getters and are not applied to the layout here.
     */
    @Override
    public void computeMargins() {
        try {
            measuredLeftMargin = (percentageLeft == -1) ? VTAbstractActivity.toPixels(fixedLeft)
                    : (int) (percentageLeft + 0.5f);
            measuredRightMargin = (percentageRight == -1) ? VTAbstractActivity.toPixels(fixedRight)
                    : (int) (percentageRight + 0.5f);
            measuredTopMargin = (percentageTop == -1) ? VTAbstractActivity.toPixels(fixedTop)
                    : (int) (percentageTop + 0.5f);
            measuredBottomMargin = (percentageBottom == -1) ? VTAbstractActivity.toPixels(fixedBottom)
                    : (int) (percentageBottom + 0.5f);
        } catch (final RenderException ex) {}
    }

    @Override
    public void setEffects(final String onLoad, final String onCall) {
        try {
            onLoadEffect = onLoad;
            onCallEffect = onCall;
        } catch (final RenderException ex) {}
    }

    /**
     * The stored specs decide the Frame that applyPadding and onLayout later get from computeRect.
     */
    @Override
    public void onStyle(final String styleWidth, final String styleHeight, final String stylePadding,
            final String layoutMargins) {
        try {
            effectHelper.setSpecs(styleWidth, styleHeight, stylePadding, layoutMargins);
        } catch (final RenderException ex) {}
    }

    /**
     * Called from onMeasure inside a custom view. A frame that is not visible leaves the existing
     * padding unchanged.
     */
    public final void applyPadding() {
        try {
            final Frame compRect = effectHelper.computeRect(getParent());

            if (!compRect.isVisible()) {
                return;
            }

            setPadding(compRect.getPaddingTop(), compRect.getWidth(),
                    compRect.getHeight(), compRect.getPaddingLeft());

        } catch (final RenderException e) {
        }

    }

    /**
     * Compares the vertical alignment with a table-decoded constant, ignoring case. A
     * RenderException makes the result false.
     */
    public final boolean isAlignedBottom() {
        try {
            final int seed = StringDecoderE.seed();
            return verticalAlignment.equalsIgnoreCase(
                    StringDecoderE.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 9) : "", 5, 88));
        } catch (final RenderException e) {
        }
        return false;
    }

    /**
     * Same pattern as isAlignedBottom, with a different decoded constant. computeTopOffset checks
     * this before bottom, and computePaddedTop checks it after bottom.
     */
    public final boolean isAlignedCenterVertical() {
        try {
            final int seed = NumberDecoder.seed();
            return verticalAlignment.equalsIgnoreCase(
                    NumberDecoder.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode("", 81, 21) : ""));
        } catch (final RenderException e) {
        }
        return false;
    }

    /**
     * An empty innerAlignment also counts as left, so the default field value lays the child out
     * flush left.
     */
    public final boolean isAlignedLeft() {
        try {
            final int seed = StringTableJ.seed();
            return innerAlignment.equalsIgnoreCase(
                    StringTableJ.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode(61, ""), 3, 112))
                    || innerAlignment.equalsIgnoreCase("");
        } catch (final RenderException e) {
        }
        return false;
    }

    /**
     * Matches one decoded constant, ignoring case. Neither this nor isAlignedLeft matching means
     * centered placement in both left-offset helpers.
     */
    public final boolean isAlignedRight() {
        try {
            final int seed = StringTableJ.seed();
            return innerAlignment.equalsIgnoreCase(
                    StringTableJ.decode(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 104), 4, 97));
        } catch (final RenderException e) {
        }
        return false;
    }

    /**
     * Returns the bottom edge, which is the top plus the child's measured height. It returns 0 if
     * a RenderException is caught.
     */
    public final int measureBottom(final TextView childLayoutView, final int ct) {
        int computedHeight = 0;

        try {
            computedHeight = ct + childLayoutView.getMeasuredHeight();
        } catch (final RenderException e) {
        }

        return computedHeight;
    }

    /**
     * Left alignment keeps 0. Right alignment uses width minus child width, so 300 - 120 gives
     * 180. Anything else centers the child, so (300 - 120) / 2 gives 90, with integer division
     * dropping any half pixel. A child wider than this view gives a negative offset.
     */
    public final int computeLeftOffset(final TextView childLayoutView) {
        int computedLeft = 0;

        try {
            final int measuredWidth = childLayoutView.getMeasuredWidth();

            if (isAlignedLeft()) {
                childLayoutView.setGravity(Gravity.LEFT);
            } else {
                if (isAlignedRight()) {
                    childLayoutView.setGravity(Gravity.RIGHT);
                    computedLeft = getWidth() - measuredWidth;
                } else {
                    childLayoutView.setGravity(Gravity.CENTER_HORIZONTAL);
                    computedLeft = (getWidth() - measuredWidth) / 2;
                }
            }

        } catch (final RenderException e) {
        }

        return computedLeft;
    }

    /**
     * Offsets start from the frame's getPaddingTop value, and the space available for right and
     * center alignment also subtracts the frame's getMargin. For example, with paddingTop 10,
     * width 300, child 100 and margin 20, right alignment gives 10 + 180 = 190. Center alignment
     * halves the whole sum, giving 95, rather than adding the padding to half the free space.
     */
    public final int computePaddedLeft(final TextView childLayoutView, final Frame frame) {
        int computedLeft = 0;

        try {
            final int measuredWidth = childLayoutView.getMeasuredWidth();

            if (isAlignedLeft()) {
                childLayoutView.setGravity(Gravity.LEFT);
                computedLeft = frame.getPaddingTop();
            } else if (isAlignedRight()) {
                childLayoutView.setGravity(Gravity.RIGHT);
                computedLeft = frame.getPaddingTop() + (getWidth() - measuredWidth - frame.getMargin());
            } else {
                childLayoutView.setGravity(Gravity.CENTER_HORIZONTAL);
                computedLeft = (frame.getPaddingTop() + (getWidth() - measuredWidth - frame
                        .getMargin())) / 2;
            }

        } catch (final RenderException e) {
        }

        return computedLeft;
    }

    /**
     * The frame's getWidth value is used as the top offset. Bottom alignment is checked first. For
     * example, with getWidth 8, height 200, child 40 and spacing 16, bottom alignment gives 8 +
     * 144 = 152, center alignment halves the whole sum to 76, and top alignment gives 8.
     */
    public final int computePaddedTop(final TextView childLayoutView, final Frame frame) {
        int computedTop = 0;

        try {
            final int measuredHeight = childLayoutView.getMeasuredHeight();

            if (isAlignedBottom()) {
                computedTop = frame.getWidth()
                        + (getHeight() - measuredHeight - frame.getSpacing());
            } else {
                if (isAlignedCenterVertical()) {
                    computedTop = (frame.getWidth()
                            + (getHeight() - measuredHeight - frame.getSpacing())) / 2;
                } else {
                    computedTop = frame.getWidth();
                }
            }

        } catch (final RenderException e) {
        }

        return computedTop;
    }

    /**
     * Returns the right edge, which is the left plus the child's measured width. It returns 0 if a
     * RenderException is caught.
     */
    public final int computeRight(final TextView childLayoutView, final int cl) {
        int computedRight = 0;

        try {
            computedRight = cl + childLayoutView.getMeasuredWidth();
        } catch (final RenderException e) {
        }

        return computedRight;
    }

    /**
     * Center alignment is checked before bottom. With a height of 200 and a child of 40, center
     * gives 80, bottom gives 160, and any other alignment stays at 0.
     */
    public final int computeTopOffset(final TextView childLayoutView) {
        int computedTop = 0;

        try {
            final int measuredHeight = childLayoutView.getMeasuredHeight();

            if (isAlignedCenterVertical()) {
                computedTop = (getHeight() - measuredHeight) / 2;
            } else {
                if (isAlignedBottom()) {
                    computedTop = getHeight() - measuredHeight;
                }
            }

        } catch (final RenderException e) {
        }

        return computedTop;
    }
}
