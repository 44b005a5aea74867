/*
 * Wraps one lazily created movement view in a frame that takes that child's size and lets the user
 * drag it within limits derived from percentages of that size. getMovementView builds the child
 * through the subclass hook createMovementView and then attaches a SwipeTouchListener to it. On
 * its first pass, onMeasure measures the child, adopts its size, and hands drag bounds built from
 * offsetPercent, anchorPercent and anchor to that listener. onLayout runs the subclass hook
 * onBeforeLayout and then pins the child to the frame's top-left corner. Most size, margin and
 * movement queries are forwarded to the child, while position, effects and z-index are only kept
 * in plain fields.
 */
package app.ui.widget;

import android.content.Context;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.archive.RandomSource;
import app.bitmap.cache.ActivityUtils;
import app.ui.anchor.AnchorSide;
import cipher.CharDecoder;
import codec.KeyedDecoder;
import codec.PairDecoder;
import codec.ShiftDecoder;
import masking.IndexDecoder;
import masking.OffsetDecoder;
import masking.RangeDecoder;
import masking.StringDecoder;
import scramble.TableDecoder;

/**
 * Subclasses supply the child through createMovementView and receive the two hooks
 * applyMeasuredSize and onBeforeLayout; getMovementView returns whatever createMovementView leaves
 * in movementView.
 */
public abstract class PositionedFrame extends FrameLayout implements ContainerElement {

    public int pixelsWidth;
    public int pixelsHeight;
    /**
     * Guards the one-time bounds setup in onMeasure; once it is true, later measure passes and
     * setOffsetConfig calls leave the handler's bounds as they were.
     */
    public boolean offsetApplied = false;
    /**
     * Both are percentages of the child's measured size along the anchor axis: offsetPercent sets
     * the reach toward negative translation, anchorPercent the reach toward positive.
     */
    public int offsetPercent = 0;
    public int anchorPercent = 0;
    /**
     * Last bounds handed to movementHandler, in pixels of translation counted from the child's
     * translation at the moment they were set.
     */
    public int minX, maxX, minY, maxY;
    /**
     * Filled by findScrollParent with the nearest ScrollableView ancestor, or left null when there
     * is none.
     */
    public ViewParent parentView;

    /**
     * All four stay -1 until setPosition supplies values; this class only stores and returns them.
     */
    public float aleftPercentage = -1, atopPercentage = -1;
    public float aleftFixed = -1, atopFixed = -1;

    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;

    public PositionedComponent.PositionType positionType = PositionedComponent.PositionType.DEFAULT;

    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;

    public AnchorSide anchor = AnchorSide.HORIZONTAL;

    public StyledLinearLayout movementView = null;
    public SwipeTouchListener movementHandler = null;

    public PositionedFrame(Context context) {
        super(context);

        // the decoded values are not used
        int initSeed = ShiftDecoder.seed();
        ShiftDecoder.decode(1, initSeed * 2 % initSeed != 0 ? PairDecoder.decode("", 3) : "");
        int drawingSeed = ShiftDecoder.seed();
        ShiftDecoder.decode(4, drawingSeed * 2 % drawingSeed != 0 ? TableDecoder.decode(23, "") : "");

        // setWillNotDraw(false) makes Android call onDraw for this ViewGroup, and enabling the
        // children drawing order lets getChildDrawingOrder decide the paint order.
        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // the decoded texts and built strings are not used
            int startSeed = StringDecoder.seed();
            StringDecoder.decode(startSeed * 5 % startSeed != 0 ? PairDecoder.decode("", 30) : "", 120, 6);
            int specSeed = StringDecoder.seed();
            StringDecoder.decode(specSeed * 3 % specSeed != 0 ? ShiftDecoder.decode(79, "") : "", 89, 5);
            int sizeSeed = StringDecoder.seed();
            StringDecoder.decode(sizeSeed * 2 % sizeSeed != 0 ? ShiftDecoder.decode(42, "") : "", 122, 2);
            StringBuilder specsText = new StringBuilder().append(getTag());
            int specsSeed = StringDecoder.seed();
            specsText.append(StringDecoder.decode(specsSeed * 4 % specsSeed == 0 ? "" : CharDecoder.decode("", 55), 59, 2))
                    .append(widthMeasureSpec).append("").append(heightMeasureSpec).append("").toString();

            ActivityUtils.prepareView(this);

            // Mode and size are read here only to build the text below; the child is still
            // measured with the original, unchanged specs.
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            String widthModeNm = ComponentUtils.flagName(widthMode);
            String heightModeNm = ComponentUtils.flagName(heightMode);

            int modeSeed = StringDecoder.seed();
            StringDecoder.decode(modeSeed * 2 % modeSeed != 0 ? TableDecoder.decode(51, "") : "", 97, 5);
            StringBuilder tagText = new StringBuilder().append(getTag());
            int widthModeSeed = StringDecoder.seed();
            StringBuilder widthModeText = tagText.append(StringDecoder.decode(widthModeSeed * 5 % widthModeSeed != 0
                    ? OffsetDecoder.decode(2, 99, "") : "", 4, 1)).append(widthModeNm);
            int widthSizeSeed = StringDecoder.seed();
            StringBuilder widthSizeText = widthModeText.append(StringDecoder.decode(widthSizeSeed * 4 % widthSizeSeed != 0
                    ? StringDecoder.decode("", 11, 116) : "", 106, 3)).append(widthSize);
            int heightModeSeed = StringDecoder.seed();
            StringBuilder heightModeText = widthSizeText.append(StringDecoder.decode(heightModeSeed * 3 % heightModeSeed == 0
                    ? "" : KeyedDecoder.decode("", 102, 26), 64, 2)).append(heightModeNm);
            int heightSizeSeed = StringDecoder.seed();
            heightModeText.append(StringDecoder.decode(heightSizeSeed * 4 % heightSizeSeed != 0
                    ? RangeDecoder.decode("", 14, 94) : "", 51, 3)).append(heightSize).toString();

            // first, measure the movement view
            measureChild(getMovementView(), widthMeasureSpec, heightMeasureSpec);
            int height = getMovementView().getMeasuredHeight();
            int width = getMovementView().getMeasuredWidth();

            // Set the movement handler's bounds once, after the measurement
            if (!offsetApplied && movementHandler != null) {
                // Integer math, multiply first: a HORIZONTAL child 400 wide with offsetPercent 25
                // and anchorPercent 50 gives minX -100 and maxX 200, while both Y limits stay 0.
                if (anchor == AnchorSide.HORIZONTAL) {
                    minX = (0 - width * offsetPercent / 100);
                    maxX = width * anchorPercent / 100;
                    minY = 0;
                    maxY = 0;
                } else {
                    minX = 0;
                    maxX = 0;
                    minY = (0 - height * offsetPercent / 100);
                    maxY = height * anchorPercent / 100;
                }

                // The listener also snapshots the child's current translation at this point, so
                // these limits count from wherever the child sits when the first measure pass
                // runs.
                movementHandler.setBounds(minX, maxX, minY, maxY);
                // Marks the bounds as set, so a later size change or setOffsetConfig call does not
                // recompute them while this stays true.
                offsetApplied = true;
            }

            // The frame adopts the child's measured size as is, without resolving it against its
            // own specs, so any limit in those specs only reaches the frame through the child's
            // measurement.
            setMeasuredDimension(width, height);

            // The subclass gets the final size as EXACTLY specs; a 400x120 child, for example,
            // yields specs of exactly 400 and exactly 120.
            applyMeasuredSize(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );

            // Moves the child to the end of the child list, which is the top of the default
            // drawing and touch-dispatch order.
            bringChildToFront(getMovementView());

            int doneSeed = StringDecoder.seed();
            StringDecoder.decode(doneSeed * 4 % doneSeed != 0 ? OffsetDecoder.decode(105, 19, "") : "", 86, 2);
            StringBuilder resultText = new StringBuilder().append(getTag());
            int resultSeed = StringDecoder.seed();
            resultText.append(StringDecoder.decode(resultSeed * 5 % resultSeed != 0 ? IndexDecoder.decode(38, 118, "") : "", 84, 5))
                    .append(getMeasuredWidth()).append("").append(getMeasuredHeight()).append("").toString();
        } catch (FrameError fe) {}
    }

    /**
     * Called after setMeasuredDimension, with the child's size wrapped in EXACTLY specs.
     */
    public abstract void applyMeasuredSize(int widthSpec, int heightSpec);

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            // the decoded texts and built string are not used
            int layoutSeed = KeyedDecoder.seed();
            KeyedDecoder.decode(layoutSeed * 4 % layoutSeed != 0 ? CharDecoder.decode("", 23) : "", 5, 69);
            StringBuilder tagText = new StringBuilder().append(getTag());
            int leftSeed = KeyedDecoder.seed();
            StringBuilder leftText = tagText.append(KeyedDecoder.decode(leftSeed * 3 % leftSeed == 0 ? ""
                    : KeyedDecoder.decode("", 6, 21), 3, 31)).append(left);
            int topSeed = KeyedDecoder.seed();
            StringBuilder topText = leftText.append(KeyedDecoder.decode(topSeed * 4 % topSeed != 0
                    ? ShiftDecoder.decode(65, "") : "", 4, 17)).append(top);
            int rightSeed = KeyedDecoder.seed();
            StringBuilder rightText = topText.append(KeyedDecoder.decode(rightSeed * 2 % rightSeed == 0 ? ""
                    : RangeDecoder.decode("", 81, 87), 5, 71)).append(right);
            int bottomSeed = KeyedDecoder.seed();
            rightText.append(KeyedDecoder.decode(bottomSeed * 4 % bottomSeed == 0 ? ""
                    : KeyedDecoder.decode("", 89, 39), 3, 50)).append(bottom).toString();

            // The subclass hook runs before the child is placed in this pass.
            onBeforeLayout();

            // Coordinates are relative to this frame, so the child always sits at its top-left and
            // the given left/top/right/bottom play no part in placing it; dragging shifts it
            // through translation instead.
            getMovementView().layout(0, 0, getMovementView().getMeasuredWidth(), getMovementView().getMeasuredHeight());
        } catch (FrameError fe) {}
    }

    public abstract void onBeforeLayout();

    /**
     * Must assign movementView; getMovementView calls it only while that field is null.
     */
    public abstract void createMovementView();

    public void createTouchHandler() {
        try {
            // The listener registers itself as the child's touch listener in its constructor,
            // replacing any touch listener set on the child earlier.
            movementHandler = new SwipeTouchListener(movementView);
        } catch (FrameError fe) {}
    }

    public void setParentScrollingEnabled(boolean enabled) {
        try {
            // The ancestor is looked up again on every call, so the result follows the current
            // view tree; when no ScrollableView ancestor exists, nothing changes.
            findScrollParent();

            if (parentView instanceof ScrollableView) {
                ((ScrollableView)parentView).setScrollingEnabled(enabled);
            }
        } catch (FrameError fe) {}
    }

    public void findScrollParent() {
        try {
            parentView = null;

            boolean found = false;

            if (found == false && this.parentView == null) {
                // Starting from this view, each getParent() step climbs one level, and the loop
                // stops at the first ScrollableView or when a parent is null, so parentView ends
                // as that ancestor or null.
                this.parentView = this;

                do {
                    this.parentView = this.parentView.getParent();
                    if (this.parentView instanceof ScrollableView) {
                        break;
                    } else if (this.parentView == null) {
                        break;
                    }
                } while (this.parentView != null);

                found = true;
            }
        } catch (FrameError fe) {}
    }

    /**
     * Only stores the values; they are read in onMeasure, and only while offsetApplied is still
     * false.
     */
    public void setOffsetConfig(int offset, int anchor, AnchorSide type) {
        try {
            offsetPercent = offset;
            anchorPercent = anchor;
            this.anchor = type;
        } catch (FrameError fe) {}
    }

    @Override
    public void moveTo(float left, float top, float right, float bottom) {
        try {
            // The drag position lives on the child, so the move goes to it rather than to this
            // frame.
            getMovementView().moveTo(left, top, right, bottom);
        } catch (FrameError fe) {}
    }

    @Override
    public void setWidthPercentage(float widthPercent) {}

    @Override
    public void setHeightPercentage(float heightPercent) {}

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        try {
            this.onLoadEffect = onLoadEffect;
            this.onCallEffect = onCallEffect;
        } catch (FrameError fe) {}
    }

    @Override
    public void setPaddingValues(float padLeft, float padTop, float padRight, float padBottom) {}

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public void setxPosition(int xPosition) {
        try {
            this.xPosition = xPosition;
        } catch (FrameError fe) {}
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public PositionedComponent.PositionType getPositionType() {
        return this.positionType;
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
    public boolean hasAbsolutePositionChildren() {
        return false;
    }

    @Override
    public int getFixedHeight() {
        try {
            // Reads the value from the child and falls back to 0 if FrameError is thrown.
            return getMovementView().getFixedHeight();
        } catch (FrameError fe) {
            return 0;
        }
    }

    @Override
    public void setFixedHeight(int fixedHeight) {}

    @Override
    public int getFixedWidth() {
        try {
            return getMovementView().getFixedWidth();
        } catch (FrameError fe) {
            return 0;
        }
    }

    @Override
    public void setFixedWidth(int fixedWidth) {}

    @Override
    public float getHeightPercentage() {
        try {
            return getMovementView().getHeightPercentage();
        } catch (FrameError fe) {
            return 0.0F;
        }
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    public int getPixelsWidth() {
        return pixelsWidth;
    }

    public void setPixelsWidth(int pixelsWidth) {
        try {
            this.pixelsWidth = pixelsWidth;
        } catch (FrameError fe) {}
    }

    @Override
    public void setyPosition(int yPosition) {
        try {
            this.yPosition = yPosition;
        } catch (FrameError fe) {}
    }

    public int getPixelsHeight() {
        return pixelsHeight;
    }

    public void setPixelsHeight(int pixelsHeight) {
        try {
            this.pixelsHeight = pixelsHeight;
        } catch (FrameError fe) {}
    }

    @Override
    public int getzIndex() {
        return zIndex;
    }

    public StyledLinearLayout getMovementView() {
        try {
            // The first call builds the child and then its touch handler, in that order because
            // the handler attaches to the child view; later calls return the cached child.
            if (movementView == null) {
                createMovementView();
                createTouchHandler();
            }

            return movementView;
        } catch (FrameError fe) {
            // Returns null if creation throws FrameError.
            return null;
        }
    }

    @Override
    public void setPosition(float aleft, float aleftFixed, float atop, float atopFixed, int zIndex, PositionedComponent.PositionType positionType) {
        try {
            // Only stores the values; percentage and fixed offsets are kept separately and are
            // returned by the getters above.
            this.aleftPercentage = aleft;
            this.atopPercentage = atop;
            this.aleftFixed = aleftFixed;
            this.atopFixed = atopFixed;
            this.zIndex = zIndex;
            this.positionType = positionType;
        } catch (FrameError fe) {}
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        try {
            this.onLoadEffectExecuted = onLoadEffectExecuted;
        } catch (FrameError fe) {}
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean state) {}

    @Override
    public void cancelMovement() {
        try {
            getMovementView().cancelMovement();
        } catch (FrameError fe) {}
    }

    @Override
    public void setBounds(float leftBound, float topBound, float rightBound, float bottomBound) {
        try {
            getMovementView().setBounds(leftBound, topBound, rightBound, bottomBound);
        } catch (FrameError fe) {}
    }

    @Override
    public int getMeasuredLeftPadding() {
        // Paddings are reported as 0 here, while margins are read from the child.
        return 0;
    }

    @Override
    public int getMeasuredRightPadding() {
        return 0;
    }

    @Override
    public int getMeasuredTopPadding() {
        return 0;
    }

    @Override
    public int getMeasuredBottomPadding() {
        return 0;
    }

    @Override
    public int getMeasuredLeftMargin() {
        try {
            return getMovementView().getMeasuredLeftMargin();
        } catch (FrameError fe) {
            return 0;
        }
    }

    @Override
    public int getMeasuredRightMargin() {
        try {
            return getMovementView().getMeasuredRightMargin();
        } catch (FrameError fe) {
            return 0;
        }
    }

    @Override
    public int getMeasuredTopMargin() {
        try {
            return getMovementView().getMeasuredTopMargin();
        } catch (FrameError fe) {
            return 0;
        }
    }

    @Override
    public int getMeasuredBottomMargin() {
        try {
            return getMovementView().getMeasuredBottomMargin();
        } catch (FrameError fe) {
            return 0;
        }
    }

    @Override
    public float getWidthPercentage() {
        try {
            return getMovementView().getWidthPercentage();
        } catch (FrameError fe) {
            return 0.0F;
        }
    }

    @Override
    public void setComponentInnerAlignment(String alignment) {}

    @Override
    public void setComponentVerticalAlignment(String alignment) {}

    @Override
    public void setComponentBackgroundColor(Integer color) {}

    @Override
    public void setComponentBackgroundDrawable(String drawable) {}

    @Override
    public void setTag(Object tag) {
        try {
            // Stores the given tag with a random integer appended, so getTag() returns a different
            // string than the one passed in; a null tag becomes the text "null" followed by the
            // number.
            super.setTag(tag + "" + RandomSource.getInstance().nextInt());
        } catch (FrameError fe) {}
    }
}
