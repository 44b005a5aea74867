/*
 * Shows a horizontal selector. It places rangeCount evenly spaced slots along a bar, draws one
 * label per slot and a bitmap thumb, and lets the user tap or drag to choose a slot. The layout
 * inputs set through the LayoutComponent setters feed onMeasure. onMeasure works out margins and
 * size, derives slot, bar and circle sizes from the height, places the slot centres and loads one
 * scaled bitmap per item. On release, a worker thread animates the thumb to the nearest slot and
 * commits currentIndex, then the UI thread stores the choice and hands the item's formatted URL to
 * the session. initDefaults must run before measuring or drawing, and the caller must supply the
 * text paints, a sized slotPositions array and the items.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.dorlevan.VTAbstractActivity;
import app.bitmap.cache.ActivityUtils;
import app.core2.AppSession;
import app.decode.StringDecoder;
import app.decode.StringTableG;
import app.decode.StringTableJ;
import app.decode.StringTableM;
import app.numbers.DRandomSource;
import app.numbers.StringDecoderE;
import app.prefs.Preferences;
import app.strings.StringHelper;
import app.tables.StringTableGA;
import app.ui.component.ComponentBase;
import app.ui.component.PageInfo;
import app.ui.expr.MessageFormatter;

/**
 * Keeps its layout inputs in public fields. The getters and setters only copy values and check
 * nothing, so the fields can also be written directly.
 */
public class SliderView extends View implements LayoutComponent {
    /**
     * A value of -1 marks "not set". A fixed margin of -1 makes computeMargins fall back to the
     * matching percentage, and a heightPercentage of -1 makes onMeasure use its default height.
     * Percentage margins default to 0.
     */
    public float widthPercentage = -1, heightPercentage = -1,
            leftMarginPercentage = 0, topMarginPercentage = 0, rightMarginPercentage = 0,
            bottomMarginPercentage = 0,
            leftMarginFixed = -1, topMarginFixed = -1, rightMarginFixed = -1, bottomMarginFixed = -1,
            aleftPercentage = -1, atopPercentage = -1, aleftFixed = -1, atopFixed = -1;

    /**
     * When not -1, this replaces the margin-reduced width that onMeasure computes from the measure
     * spec.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Filled in by computeMargins during onMeasure. They stay 0 until the first measure.
     */
    public int measuredLeftMargin, measuredRightMargin,
            measuredTopMargin, measuredBottomMargin;
    public int barColor;
    public int zIndex, xPosition, yPosition;
    public PositionType positionType = PositionType.DEFAULT;
    public int textColor;
    public int selectedTextColor;
    public int backgroundColor;               // set by setComponentBackgroundColor
    public List<PageInfo> selectorItems;     // injected list of selector items
    public String value, textPosition , targetVar;
    public int currentIndex;
    /**
     * A null key turns off storing in dumpSelected.
     */
    public Integer autoDump;      // preference key
    public List<Bitmap> imageBitmaps;    // one bitmap per selectorItem
    public Paint basePaint, drawPaint;
    public int rangeCount, barThickness;
    public int slotSize;
    /**
     * Supplies the context used to write preferences and to format and attach the selected item's
     * link.
     */
    public final ComponentBase host;

    /**
     * The view is built with the host's activity as its Context. No paint or list exists until
     * initDefaults is called.
     */
    public SliderView(ComponentBase ui) {
        super(ui.getActivity());

        host = ui;
    }

    /**
     * thumbX is where the thumb is drawn now, and it changes while dragging or animating.
     * selectedSlotCenterX stays on the committed slot and is what isTouchOnThumb tests against.
     */
    public float selectedSlotCenterX, thumbX;
    public float centerY, circleRadius;
    public int activeColor;
    /**
     * Holds the x centre of each slot. Its length must be at least rangeCount, because layoutSlots
     * writes into it but never allocates it.
     */
    public float[] slotPositions;
    public float hitRadius;              // touch area radius
    public float thumbY;                 // Y position of thumb
    public Typeface textTypeface, selectedTextTypeface;
    public Paint textPaint, selectedTextPaint;
    public Bitmap currentBitmap;
    /**
     * When false, onDraw paints only the background fill.
     */
    public boolean doOnDraw;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * Set on ACTION_DOWN. It decides whether moves drag the thumb and whether runAnimation starts
     * from the finger position or from the current slot.
     */
    public boolean pressedOnThumb = false;
    /**
     * The press point from ACTION_DOWN. ACTION_UP and ACTION_CANCEL compare it with the release
     * point to recognise a tap.
     */
    public float selectedSlotX, selectedSlotY;
    public Rect textBounds;
    public int fontSize, selectedFontSize;
    public float slotWidth;
    /**
     * Set on the UI thread when an animation starts and cleared by the worker thread at its end.
     * onTouchEvent ignores every event while it is true.
     */
    public boolean animating;

    public void setSelectedTextTypeface(Typeface typeface) {
        this.selectedTextTypeface = typeface;
    }

    public Typeface getSelectedTextTypeface() {
        return selectedTextTypeface;
    }

    public void setSelectedTextPaint(Paint paint) {
        this.selectedTextPaint = paint;
    }

    public Paint getSelectedTextPaint() {
        return selectedTextPaint;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Bitmap> getImageBitmapsList() {
        return imageBitmaps;
    }

    public void setImageBitmapsList(List<Bitmap> list) {
        this.imageBitmaps = list;
    }

    public Bitmap getImageBitmap() {
        return currentBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.currentBitmap = bitmap;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarcolor(int color) {
        this.barColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getSelectedFontSize() {
        return selectedFontSize;
    }

    public void setSelectedFontSize(int selectedFontSize) {
        this.selectedFontSize = selectedFontSize;
    }

    public void setTextTypeface(Typeface typeface) {
        this.textTypeface = typeface;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(Paint paint) {
        this.textPaint = paint;
    }

    public float[] getSlotPositions() {
        return slotPositions;
    }

    public void setSlotPositions(float[] slotPositions) {
        this.slotPositions = slotPositions;
    }

    public int getRangeCount() {
        return rangeCount;
    }

    public void setRangeCount(int rangeCount) {
        this.rangeCount = rangeCount;
    }

    public String getTextPosition() {
        return textPosition;
    }

    public void setTextPosition(String textPosition) {
        this.textPosition = textPosition;
    }

    public List<PageInfo> getSelectorItems() {
        return selectorItems;
    }

    public void setSelectorItems(List<PageInfo> items) {
        this.selectorItems = items;
    }

    public Integer getAutoDump() {
        return autoDump;
    }

    public void setAutoDump(Integer key) {
        autoDump = key;
    }

    public String getTargetVar() {
        return targetVar;
    }

    public void setTargetVar(String targetVar) {
        this.targetVar = targetVar;
    }

    public void setDoOnDraw(boolean doOnDraw) {
        this.doOnDraw = doOnDraw;
    }

    @Override
    public float getWidthPercentage() {
        return widthPercentage;
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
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
    public int getMeasuredBottomMargin() {
        return this.measuredBottomMargin;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public int getFixedHeight() {
        return fixedHeight;
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    /**
     * The Integer is unboxed into an int, so passing null throws NullPointerException.
     */
    @Override
    public void setComponentBackgroundColor(Integer color) {
        this.backgroundColor = color;
    }

    @Override
    public void setComponentBackgroundDrawable(String drawableName) {
        // No funcionalidad aquí (sin drawables)
    }

    @Override
    public void setComponentInnerAlignment(String alignmentType) {
        // No implica alineación interna
    }

    @Override
    public void setComponentVerticalAlignment(String alignmentType) {
        // No implica alineación vertical interna
    }

    /**
     * Only stores the two effect strings. Whether the load effect has run is tracked separately
     * through onLoadEffectExecuted.
     */
    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public float getAleftPercentage() {
        return this.aleftPercentage;
    }

    @Override
    public float getAtopPercentage() {
        return this.atopPercentage;
    }

    @Override
    public float getAleftFixed() {
        return this.aleftFixed;
    }

    @Override
    public float getAtopFixed() {
        return this.atopFixed;
    }

    @Override
    public int getzIndex() {
        return this.zIndex;
    }

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    @Override
    public PositionType getPositionType() {
        return this.positionType;
    }

    /**
     * Stores the absolute-position inputs and the z order together in one call. Nothing is
     * recomputed until the next layout pass reads them.
     */
    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zindex,
                            PositionType positionType) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zindex;
        this.positionType = positionType;
    }

    @Override
    public void setPercentageMargins(float leftMarginPercentage, float topMarginPercentage, float rightMarginPercentage,
                                     float bottomMarginPercentage) {
        this.leftMarginPercentage = leftMarginPercentage;
        this.topMarginPercentage = topMarginPercentage;
        this.rightMarginPercentage = rightMarginPercentage;
        this.bottomMarginPercentage = bottomMarginPercentage;
    }

    /**
     * Passing -1 for a side restores the percentage-based margin for it, because computeMargins
     * treats -1 as unset.
     */
    @Override
    public void setFixedMargins(float leftMarginFixed, float topMarginFixed, float rightMarginFixed,
                                float bottomMarginFixed) {
        try {
            // trace text, built but not used
            int seed = StringHelper.seed();
            StringHelper.decode(seed * 4 % seed == 0 ? ""
                    : StringHelper.decode("", 98), 4);
            StringBuilder message = new StringBuilder();
            int seed2 = StringHelper.seed();
            message.append(StringHelper.decode(seed2 * 3 % seed2 != 0
                    ? DRandomSource.decode("", 10)
                    : "", 4)).append(leftMarginFixed).append("").append(topMarginFixed).append("")
                    .append(rightMarginFixed).append("").append(bottomMarginFixed).append("").toString();

            // The fields are assigned only after the message is built. An exception caught before
            // this point leaves the previous margins in place.
            this.leftMarginFixed = leftMarginFixed;
            this.topMarginFixed = topMarginFixed;
            this.rightMarginFixed = rightMarginFixed;
            this.bottomMarginFixed = bottomMarginFixed;
        } catch (StateException3 e) {
        }
    }

    /**
     * Each measured margin is either the percentage converted through VTAbstractActivity.z, or the
     * fixed value rounded half-up. For example, 12.4 gives 12 and 12.6 gives 13.
     */
    @Override
    public void computeMargins() {

        this.measuredLeftMargin = (this.leftMarginFixed == -1) ? VTAbstractActivity.z(leftMarginPercentage)
                : (int) (leftMarginFixed + .5f);
        this.measuredRightMargin = (this.rightMarginFixed == -1) ? VTAbstractActivity.z(rightMarginPercentage)
                : (int) (rightMarginFixed + .5f);
        this.measuredTopMargin = (this.topMarginFixed == -1) ? VTAbstractActivity.z(topMarginPercentage)
                : (int) (topMarginFixed + .5f);
        this.measuredBottomMargin = (this.bottomMarginFixed == -1) ? VTAbstractActivity.z(bottomMarginPercentage)
                : (int) (bottomMarginFixed + .5f);

    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        this.onLoadEffectExecuted = onLoadEffectExecuted;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectExecuted;
    }

    @Override
    public String getOnLoadEffect() {
        return this.onLoadEffect;
    }

    @Override
    public String getOnCallEffect() {
        return this.onCallEffect;
    }

    // ———————————————————————————————————————————————
// ——————————————————————— drawing ————————————————————————————
// ———————————————————————————————————————————————
    @Override
    public void onDraw(Canvas canvas) {
        // Everything runs inside one try, so an exception from a helper stops the rest of the
        // frame.
        try {
            super.onDraw(canvas);
            basePaint.reset();
            basePaint.setAntiAlias(true);
            basePaint.setStrokeWidth(0f);
            basePaint.setColor(backgroundColor);
            basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // activeColor is reset from barColor on every frame, so the bar and the slot circles
            // always share the bar colour.
            this.activeColor = barColor;
            // The whole view is filled with backgroundColor even when doOnDraw is false. With the
            // default of 0 the fill is fully transparent.
            canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), basePaint);
            if (doOnDraw) {
                int cy = getHeight() >> 1;
                // The bar runs from the first slot centre to the last, so at least one slot must
                // exist whenever doOnDraw is true. Layers are painted in order: bar, circles,
                // labels, then the thumb on top.
                drawBar(canvas, (int) slotPositions[0], (int) slotPositions[rangeCount - 1], activeColor);
                drawSlotMarkers(canvas);
                drawLabels(canvas);
                // draw the moving thumb (bitmap instead of color swatch)
                if (currentBitmap != null) {
                    // The thumb is drawn only after loadBitmaps has produced a bitmap.
                    drawThumb(canvas, currentBitmap, thumbX, cy, hitRadius);
                }
            }
        } catch (StateException3 e) {
        }
    }

    /**
     * yPos is not used. Because the test is a strict less-than, a tie goes to the lower index:
     * with slots at 50 and 150, x = 100 returns 0. It returns 0 when rangeCount is 0.
     */
    public final int nearestSlotIndex(float xPos, float yPos) {
        // find nearest slot index based on xPos
        int targetIndex = 0;
        float closestDist = Float.MAX_VALUE;
        try {
            for (int i = 0; i < rangeCount; i++) {
                float dx = Math.abs(xPos - slotPositions[i]);
                if (dx < closestDist) {
                    closestDist = dx;
                    targetIndex = i;
                }
            }

        } catch (StateException3 e) {
            return 0;
        }

        return targetIndex;
    }

    /**
     * Example: widthSize 300 and rangeCount 3 give a slotWidth of 100. remainingSpace is
     * (int)(300.5 - 100) = 200, gap is 200 / 2 = 100 and startX is 50, so the slots sit at 50, 150
     * and 250. With a single slot the divisor becomes 2, but only one position is written.
     */
    public final void layoutSlots(int widthSize, int heightSize) {
        try {
            // 1) determine slot width
            slotWidth = widthSize / (float) rangeCount;
            // gap between slot centers: the width minus one slot, spread over the gaps
            int remainingSpace = (int) (widthSize + 0.5f - slotWidth);
            int gap = remainingSpace / (rangeCount > 1 ? rangeCount - 1 : rangeCount + 1);
            // The thumb is reset to the vertical centre each time layout runs.
            centerY = thumbY = (heightSize / 2);
            int startX = (int) (slotWidth / 2f + .5);

            for (int i = 0; i < rangeCount; i++) {
                slotPositions[i] = startX;
                // Re-layout snaps the thumb and the committed centre back onto the slot at
                // currentIndex, dropping any drag in progress.
                if (i == currentIndex) {
                    selectedSlotCenterX = startX;
                    thumbX = startX;
                }
                startX += gap;
            }
        } catch (StateException3 e) {
        }

    }

    /**
     * Each icon is loaded at the size the network layer reports and then scaled to a slotSize
     * square. The code needs at least rangeCount items and a currentIndex inside that range.
     */
    public void loadBitmaps() {
        try {
            if (!selectorItems.isEmpty()) {
                imageBitmaps = new ArrayList<Bitmap>();
                // When slotSize is 0 the list stays empty. Because onMeasure calls this only while
                // imageBitmaps is empty, a later measure tries the load again.
                if (slotSize > 0) {
                    for (int i = 0; i < rangeCount; i++) {
                        PageInfo itX = selectorItems.get(i);
                        int[] size = AppSession.getInstance().getNetwork()
                                .getImageSize(itX.getIcon());
                        Bitmap preProc = AppSession
                                .getInstance()
                                .getNetwork()
                                .loadBitmap(itX.getIcon(), size[0],
                                        size[1]);
                        imageBitmaps.add(Bitmap.createScaledBitmap(
                                preProc, slotSize,
                                slotSize, true));
                    }
                    // The thumb starts out showing the bitmap of the current slot.
                    currentBitmap = imageBitmaps.get(currentIndex);
                }
            }
        } catch (StateException3 e) {
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // A gone view measures as 0 by 0 and skips every size, slot and bitmap step.
            if (getVisibility() == View.GONE) {
                super.setMeasuredDimension(0, 0);
            } else {
                int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                String strWidthMode = ComponentUtils.flagName(widthMode);
                String strHeightMode = ComponentUtils.flagName(heightMode);

                if (heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
                    // A zero, unspecified height is replaced with a large value so that
                    // subtracting the margins still leaves a positive height. A fixed height or
                    // the default height below usually overrides it.
                    heightSize = 16777215;
                    // trace text, built but not used
                    int seed = DRandomSource.seed();
                    DRandomSource.decode(seed * 5 % seed != 0
                            ? StringHelper.decode("", 93) : "", 5);
                    StringBuilder message = new StringBuilder().append(this.getTag());
                    int seed2 = DRandomSource.seed();
                    message.append(DRandomSource.decode(seed2 * 4 % seed2 != 0
                            ? StringDecoderE.decode(19, "") : "", 4)).append(strWidthMode);
                    int seed3 = DRandomSource.seed();
                    message.append(DRandomSource.decode(seed3 * 3 % seed3 == 0 ? ""
                            : StringTableM.decode(95, 81, ""), 4)).append(widthSize);
                    int seed4 = DRandomSource.seed();
                    message.append(DRandomSource.decode(seed4 * 2 % seed4 != 0
                            ? StringDecoderE.decode(94, "") : "", 4)).append(strHeightMode);
                    int seed5 = DRandomSource.seed();
                    message.append(DRandomSource.decode(seed5 * 5 % seed5 != 0
                            ? StringTableJ.decode("", 41, 17) : "", 4)).append(16777215).toString();
                }

                // Apply margins
                computeMargins();
                // The available size minus the margins on both sides. For example, a spec width of
                // 400 with margins of 20 and 30 gives 350.
                int targetWidth = widthSize - measuredLeftMargin - measuredRightMargin;
                int targetHeight = heightSize - measuredTopMargin - measuredBottomMargin;

                // Fixed sizes, when set, take precedence over margins
                if (fixedWidth != -1) {
                    targetWidth = fixedWidth;
                }

                if (fixedHeight != -1) {
                    targetHeight = fixedHeight;
                } else if (this.getHeightPercentage() == -1) {
                    // If nothing has been defined we will use this stablished size for the div block.
                    targetHeight = (int) (ActivityUtils.getScreenWidth(getContext()) * 0.05f * 3f);
                }

                super.setMeasuredDimension(targetWidth, targetHeight);
                // This must come before layoutSlots and loadBitmaps, because the slot size it sets
                // controls the bitmap scaling and the label offsets.
                updateSizes(targetHeight);

                // placement
                if (rangeCount >= 1) {
                    layoutSlots(targetWidth, targetHeight);
                }

                // loading bitmaps
                if (imageBitmaps.isEmpty()) {
                    loadBitmaps();
                }

            }
        } catch (StateException3 e) {
        }

    }

    /**
     * Example: a height of 150 gives slotSize 50, barThickness (int)(3.125 + 0.5) = 3 and
     * hitRadius 25. circleRadius is (int)(12.5 + 0.5) / 2, and the integer division makes that 6.
     */
    public final void updateSizes(int height) {
        // 1) slots = height / 3
        // 2) bar    = 1/16 of a slot
        // 3) circle = ~1/4 of a slot radius
        try {
            slotSize = height / 3;
            barThickness = (int) (slotSize * 0.0625f + 0.5f);
            hitRadius = slotSize / 2f;
            circleRadius = (int) ((slotSize * 0.25f) + .5f) / 2;
        } catch (StateException3 e) {
        }

    }

    public final void drawSlotMarkers(Canvas canvas) {
        // draw slot circles (centered vertically)
        try {
            basePaint.reset();
            basePaint.setAntiAlias(true);
            basePaint.setColor(activeColor);
            basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Each circle is centred on the view's vertical midpoint, which is the same line the
            // bar uses.
            int cy = getHeight() >> 1;
            for (int i = 0; i < rangeCount; i++) {
                canvas.drawCircle(slotPositions[i], cy, circleRadius, basePaint);
            }
        } catch (StateException3 e) {
        }

    }

    public final void drawBar(Canvas canvas, int x0, int x1, int lineColor) {
        // — draw the bar between x0 and x1 at vertical center —
        try {
            basePaint.reset();
            basePaint.setAntiAlias(true);
            basePaint.setColor(lineColor);
            basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            int cy = getHeight();
            // The bar straddles the midpoint by half its thickness on each side. With a thickness
            // of 3 and a height of 150, it covers y from 74 to 76.
            int half = barThickness >> 1;
            int cy2 = cy >> 1;
            canvas.drawRect(x0, cy2 - half, x1, cy2 + half, basePaint);
        } catch (StateException3 e) {
        }

    }

    public final void drawThumb(Canvas canvas, Bitmap img, float centerX, int centerY, float radius) {
        // - draw the current thumb bitmap at the thumb position -
        try {
            basePaint.reset();
            basePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // The bitmap is placed with its top-left corner at thumbX - radius and centerY +
            // (int)(0.5 - radius). With a radius of 25 this is thumbX - 25 and centerY - 24, which
            // centres a slotSize-square bitmap on the thumb point.
            canvas.drawBitmap(currentBitmap, thumbX - radius, centerY + ((int) (0.5f - radius)),
                    basePaint);
        } catch (StateException3 e) {
        }
    }

    public final void drawLabels(Canvas canvas) {
        // 1) base center line of the bar
        try {
            int cy = getHeight();
            int cy2 = cy >> 1;
            // The label baseline starts from the vertical midpoint moved down by the top padding.
            // The offset from getLabelOffset is then added to it.
            cy = cy2 + getPaddingTop();
            // Labels are kept within 15/16 of a slot's width and half a slot's height. For
            // example, a slotWidth of 100 allows 93.75 px.
            float maxTextWidth = slotWidth * (15f / 16f);
            float maxTextHeight = slotSize / 2f;
            final float maxHeightOffset = .25f;
            float distance;
            float totalDistance = slotWidth / 2f;
            for (int i = 0; i < rangeCount; i++) {
                // The label of the slot that the thumb lies within half a slot width of uses the
                // selected paint. Every other label uses the normal paint.
                if (thumbX <= slotPositions[i] + totalDistance && thumbX >= slotPositions[i] - totalDistance) {
                    drawPaint = selectedTextPaint;
                } else {
                    drawPaint = textPaint;
                }

                // The label text comes from each item's author field, so every item up to
                // rangeCount must have one.
                String it = selectorItems.get(i).getAuthor();
                // get width and apply as scale
                drawPaint.getTextBounds(it, 0, it.length(), textBounds);
                float textWidth = drawPaint.measureText(it);

                if (textBounds.width() > textWidth) {
                    textWidth = textBounds.width();
                }
                if (textWidth > maxTextWidth) {
                    // A copy is made so that the horizontal squeeze does not change the shared
                    // paint. For example, a text width of 125 against a limit of 93.75 gives a
                    // scaleX of 0.75.
                    Paint paint = new Paint(drawPaint);

                    // create a paint object with your desired paint so it won't
                    // overwrite it
                    paint.setTextScaleX(
                            maxTextWidth / textWidth);
                    drawPaint = paint;
                }
                drawPaint.getTextBounds(it, 0, it.length(), textBounds);
                float textHeight = textBounds.height();
                if (textBounds.height() > textHeight) {
                    textHeight = textBounds.height();
                }
                if (textHeight > maxTextHeight) {
                    // The text size is scaled by the ratio of the limit to the measured height.
                    // For example, a height of 40 against a limit of 25 at size 48 gives a new
                    // size of 30.
                    textHeight = maxTextHeight
                            * drawPaint.getTextSize() / textHeight;
                    Paint paint2 = new Paint(); // create a new paint object
                    // with your desired paint so
                    // it won't overwrite it
                    paint2.setTextSize(textHeight);
                    paint2.setLinearText(true);
                    paint2.setFlags(drawPaint.getFlags());
                    paint2.setColor(drawPaint.getColor());
                    paint2.setTypeface(drawPaint.getTypeface());
                    paint2.setAntiAlias(true);
                    paint2.setTextSize(textHeight);
                    paint2.setTextAlign(basePaint.getTextAlign());
                    drawPaint = paint2;
                }
                // compute distance from center for proximity effect
                distance = Math.abs(
                        thumbX - slotPositions[i]);
                // Proximity is 1 when the thumb sits exactly on the slot and falls to 0.75 at half
                // a slot width away. The selected label therefore moves toward its full offset as
                // the thumb centres on it.
                float proximity = 1f - (distance * maxHeightOffset) / totalDistance;
                // When no copy was made above, this changes the alignment of the shared textPaint
                // or selectedTextPaint itself.
                drawPaint.setTextAlign(Paint.Align.CENTER);
                if (thumbX <= slotPositions[i] + totalDistance && thumbX >= slotPositions[i] - totalDistance) {
                    canvas.drawText(it, slotPositions[i],
                            cy + (proximity * getLabelOffset(textPosition, slotSize)),
                            drawPaint);
                } else {
                    // Labels of slots that are not selected always sit at 0.75 of the offset. For
                    // example, an offset of -50 places them 37.5 px above the baseline.
                    proximity = 1f - maxHeightOffset;
                    canvas.drawText(it, slotPositions[i],
                            cy + (proximity * getLabelOffset(textPosition, slotSize)),
                            drawPaint);
                }
            }
            drawPaint = null;
        } catch (StateException3 e) {
        }
    }

    /**
     * offset is compared case-insensitively with two decoded keywords. A match on the second gives
     * slotSize, so the label sits below the bar; a match on the first, or no match, gives
     * -slotSize, so it sits above. mide is not read. A caught exception returns 0.
     */
    public int getLabelOffset(String offset, int mide) {
        try {
            int seed = DRandomSource.seed();
            if (DRandomSource.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 38, 116) : "", 4)
                    .equalsIgnoreCase(offset)) {
                return -slotSize;
            }
            int seed2 = DRandomSource.seed();
            if (DRandomSource.decode(seed2 * 4 % seed2 != 0 ? DRandomSource.decode("", 100) : "", 2)
                    .equalsIgnoreCase(offset)) {
                return slotSize;
            }
            return -slotSize;
        } catch (StateException3 e) {
        }

        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        try {
            // Events that arrive during an animation are dropped but still reported as consumed,
            // because the method returns true.
            if (!animating) {
                float y = e.getY();
                float x = e.getX();
                int action = e.getActionMasked();
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        // keep the parent from intercepting while the slider is touched
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // remember whether the press started on the thumb and where
                        pressedOnThumb = isTouchOnThumb(x, y);
                        selectedSlotX = x;
                        selectedSlotY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (pressedOnThumb) {
                            // While dragging the thumb, move it freely between the first and last slot
                            if (x >= slotPositions[0] && x <= slotPositions[rangeCount - 1]) {
                                thumbX = x;
                                thumbY = y;
                                // While dragging, the thumb's bitmap follows the slot nearest to
                                // the finger.
                                int bitmapTargetIndex = nearestSlotIndex(x, y);
                                if (!imageBitmaps.isEmpty()) {
                                    currentBitmap = imageBitmaps.get(bitmapTargetIndex);
                                }

                                invalidate();
                            }
                        } else {
                            // Let the parent intercept a mostly vertical scroll
                            float de = Math.abs(x - selectedSlotX);
                            float de2 = Math.abs(y - selectedSlotY);
                            // When the finger has moved more than 10 px vertically and further
                            // vertically than horizontally, the parent may take the gesture back.
                            if (de < de2 && de2 > 10) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        thumbX = x;
                        thumbY = y;
                        // A tap (release near the press point) or a thumb drag snaps to the nearest slot
                        if ((selectedSlotX > x - circleRadius && selectedSlotX < x + circleRadius
                                && selectedSlotY > y - circleRadius && selectedSlotY < y + circleRadius) || pressedOnThumb) {
                            animating = true;
                            // The animation sleeps between steps, so it runs off the UI thread. It
                            // redraws through postInvalidate and sends its final actions back to
                            // the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        runAnimation();
                                    } catch (StateException3 e) {
                                    }

                                }
                            }).start();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:

                        // show the image of the slot under the touch point
                        thumbX = x;
                        thumbY = y;
                        // Only a cancel that is a perfect tap or a thumb drag updates the thumb
                        // bitmap. No animation or commit follows a cancel.
                        if (selectedSlotX == x && selectedSlotY == y || pressedOnThumb) {
                            int idx = slotIndexAt(thumbX, thumbY);
                            if (idx != -1) {
                                if (!imageBitmaps.isEmpty()) {
                                    currentBitmap = imageBitmaps.get(idx);
                                }
                            }
                        }
                        break;
                }
            }
            return true;
        } catch (StateException3 ex) {
        }

        return false;
    }

    /**
     * Only the x distance to each centre is checked, against circleRadius. It returns -1 when x
     * lies between circles and scans the full slotPositions array, not just rangeCount entries.
     */
    public final int slotIndexAt(float x, float y) {
        try {
            getHeight();
            getPaddingTop();

            // loop through slots
            for (int i = 0; i < slotPositions.length; i++) {
                float cx = slotPositions[i];
                // quick radius check
                if (x >= cx - circleRadius && x <= cx + circleRadius) {
                    return i;
                }
            }
        } catch (StateException3 e) {
            return 0;
        }

        return -1;
    }

    /**
     * Stores the description of the committed item under the autoDump key. runAnimation calls it
     * on the UI thread after each commit.
     */
    public void dumpSelected() {
        try {
            if (autoDump != null) {
                // dump current value to preferences
                String currentValue = selectorItems.get(currentIndex)
                        .getDescription();
                Preferences.getConfigStore().store(host.getContext(), autoDump, currentValue);
            }
        } catch (StateException3 e) {
        }

    }

    /**
     * Creates the paint, lists and bounds rectangle that measuring and drawing depend on, and
     * resets the selection to slot 0. textPaint and selectedTextPaint are not created here, and
     * slotPositions starts empty, so the caller must set them before layout.
     */
    public void initDefaults() {

        try {
            int seed = StringTableJ.seed();
            // The bar colour also seeds activeColor, although onDraw copies barColor into it again
            // on every frame.
            activeColor = barColor = Color.parseColor(
                    StringTableJ.decode(
                            seed * 4 % seed != 0 ? StringTableG.decode(66, 47, "") : "", 5, 92));
            int seed2 = StringTableJ.seed();
            textColor = Color.parseColor(
                    StringTableJ.decode(seed2 * 3 % seed2 == 0 ? ""
                            : StringTableG.decode(103, 70, ""), 2,
                            24));
            int seed3 = StringTableJ.seed();
            selectedTextColor = Color.parseColor(
                    StringTableJ.decode(seed3 * 5 % seed3 != 0 ? StringTableGA.decode(24, "") : "", 3,
                            119));
            backgroundColor = 0;
            rangeCount = 0;
            slotPositions = new float[]{};
            imageBitmaps = new ArrayList<Bitmap>();
            selectorItems = new ArrayList<PageInfo>();
            basePaint = new Paint();
            drawPaint = null;

            int seed4 = StringTableJ.seed();
            textPosition = StringTableJ.decode(seed4 * 3 % seed4 == 0 ? "" : StringDecoderE.decode(5, ""),
                    4, 36);
            currentIndex = 0;
            value = "";
            autoDump = null;
            animating = false;
            textBounds = new Rect();
            slotWidth = 0;
            doOnDraw = true;
        } catch (StateException3 e) {
        }

    }

    /**
     * Example: slots at 50, 150 and 250, currentIndex 0, and a tap released at 240. The nearest
     * slot j is 2 and the thumb restarts at 50, so goalX is 200 and each of the 100 steps moves 2
     * px. Each step waits 2 ms, about 200 ms in all.
     */
    public final void runAnimation() {
        {
            try {
                int vsteps = 100;
                float goalX = 0;
                float pointsX[] = slotPositions;
                float point;
                // first check that it's not offbounds, and if it is, correct that
                if (thumbX < pointsX[0]) {
                    thumbX = pointsX[0];
                } else if (thumbX > pointsX[rangeCount - 1]) {
                    thumbX = pointsX[rangeCount - 1];
                }
                // find closest slot
                int j = 0;
                float dist = Float.MAX_VALUE;
                for (int i = 0; i < rangeCount; i++) {
                    float dist2 = Math.abs(thumbX - pointsX[i]);
                    if (dist2 < dist) {
                        dist = dist2;
                        j = i;
                    }
                }
                // when the thumb was not dragged, start from the current slot
                if (!pressedOnThumb) {
                    thumbX = pointsX[currentIndex];
                }
                point = pointsX[j];
                // distance
                goalX = point - thumbX;
                float stepSize = goalX / vsteps; // Steps sizes so it ends in next animationCircle point
                // Integer division: 200 / 100 gives a 2 ms sleep per step.
                long internvalTime = 200 / vsteps;
                for (int a = 0; a < vsteps; a++) {
                    thumbX += stepSize; // apply pseudo possition change
                    // The bitmap changes as the thumb crosses the midpoint between slots.
                    int index = nearestSlotIndex(thumbX, 0f);
                    if (!imageBitmaps.isEmpty()) {
                        currentBitmap = imageBitmaps.get(index);
                    }
                    postInvalidate();
                    try {
                        Thread.sleep(internvalTime);
                    } catch (InterruptedException e) {
                        int seed = StringTableM.seed();
                        StringTableM.decode(126, 1,
                                seed * 3 % seed != 0 ? DRandomSource.decode("", 25)
                                : "");
                        int seed2 = StringTableM.seed();
                        StringTableM.decode(103, 4,
                                seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 70, 105)
                                : "");
                    }
                }
                // currentIndex is set before the UI runnable is posted, so the runnable reads the
                // new slot when it stores the preference and builds the link.
                currentIndex = j;
                AppSession.getInstance().getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            dumpSelected();
                            String link = MessageFormatter.formatPlain(host.getContext(),
                                    selectorItems.get(currentIndex)
                                            .getUrl(),
                                    null);
                            AppSession.getInstance().attach(host.getContext(), link);
                        } catch (StateException3 e) {
                        }

                    }
                });
                // Snapping to the exact centre removes any rounding left by the step sums. Moving
                // the press point onto the slot stops a stale press point from matching a later
                // release.
                thumbX = pointsX[j];
                selectedSlotX = thumbX;
                selectedSlotY = thumbY;
                selectedSlotCenterX = pointsX[j];
                // The flag is cleared only here, at the end of a run that completes. Touch input
                // resumes only after the final redraw is posted.
                animating = false;
                postInvalidate();
            } catch (StateException3 e) {
            }
        }
    }

    /**
     * The hit area is a square of side 2 × hitRadius around the committed slot centre and the
     * vertical midpoint. For example, with a hitRadius of 25 and a centre at (150, 75), it covers
     * x 125 to 175 and y 50 to 100.
     */
    public final boolean isTouchOnThumb(float touchX, float touchY) {
        try {
            return touchX >= selectedSlotCenterX - hitRadius && touchX <= selectedSlotCenterX + hitRadius
                    && touchY >= centerY - hitRadius && touchY <= centerY + hitRadius;
        } catch (StateException3 e) {
        }

        return false;
    }
}
