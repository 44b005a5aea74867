/*
 * Hosts one carousel recycler view and places it inside a configured box with a border and an
 * optional background colour, gradient or image. The configuration setters only store values.
 * onMeasure does the work: it turns fixed or percentage margins into pixels, works out the final
 * width and height, loads the background bitmap for that size, resolves the top and bottom
 * paddings and measures the carousel. onLayout then places the carousel from the border size and
 * the top padding that the measure pass worked out, so it depends on onMeasure having run first.
 * dispatchDraw paints the border, then the background, then the carousel.
 */
package app.config.tree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.border.BorderAttributeTarget;
import app.border.BorderRenderer;
import app.border.BorderSpec;
import app.core2.AppSession;
import app.bitmap.cache.DimensionUtils;
import app.ui.carousel.CardAdapter;
import app.ui.carousel.CarouselRecyclerView;
import app.ui.widget.PositionedComponent;
import app.core.ui.widget.background.BackgroundDrawer;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import text.number.LenientNumbers;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

/**
 * Most members of the positioned-component, background and border contracts are plain field stores
 * that the getters read back.
 */
public class CardsLayout extends ViewGroup implements PositionedComponent, BackgroundStyle, BorderAttributeTarget {

    /**
     * The only child view, created in the constructor; measureCards and layoutCards measure and
     * place it by hand.
     */
    public CarouselRecyclerView cardsRecycler;
    /**
     * Set by loadBackgroundImage and passed to backgroundDrawer on each draw once it is non-null.
     */
    public Bitmap backgroundBitmap;
    public String backgroundImage;
    /**
     * Name of the image that backgroundBitmap came from, so a later change to backgroundImage
     * forces a reload.
     */
    public String loadedBackgroundImage;
    /**
     * A value of -1 in any width, height, fixed-margin or absolute-position field means unset.
     * computeMargins and hasFixedWidth/hasFixedHeight test for exactly -1.
     */
    public float widthPercentage = -1f;
    public float heightPercentage = -1f;
    /**
     * computeMargins reads a percentage margin only for a side whose fixed margin is -1, and
     * converts it with VTAbstractActivity.toPixels.
     */
    public float marginLeftPercentage = 0f;
    public float marginTopPercentage = 0f;
    public float marginRightPercentage = 0f;
    public float marginBottomPercentage = 0f;
    public float fixedLeftMargin = -1f;
    public float fixedRightMargin = -1f;
    public float fixedTopMargin = -1f;
    public float fixedBottomMargin = -1f;
    /**
     * Pixel margins written by computeMargins, then subtracted from fixedWidth and fixedHeight in
     * resolveWidth and resolveHeight.
     */
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * The position values are only stored and returned here; this class does not use them for its
     * own layout.
     */
    public float aleftPercentage = -1f;
    public float atopPercentage = -1f;
    public float aleftFixed = -1f;
    public float atopFixed = -1f;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionedComponent.PositionType positionType = PositionedComponent.PositionType.DEFAULT;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    /**
     * Only stored and returned here, for callers that track whether the load effect has run.
     */
    public boolean onLoadEffectExecuted = false;
    public final BackgroundDrawer backgroundDrawer = new BackgroundDrawer();
    public final BorderRenderer borderDrawer = new BorderRenderer();
    /**
     * Raw padding strings: exactly "0", a plain or percentage number taken as a percent of the
     * carousel width, or a dimension string; measureCards resolves them.
     */
    public String paddingTopValue = "0";
    public String paddingBottomValue = "0";
    /**
     * Both stay -1 until measureCards runs; layoutCards and getCardsInsetSum read them, so both
     * need a measure pass first.
     */
    public int paddingTopPx = -1;
    public int paddingBottomPx = -1;

    public CardsLayout(Context context) {
        super(context);
        // The carousel must exist before any setter that forwards to it (setCardsView, bindCards,
        // setSpacing, setDefaultValue, setItemViewCacheSize).
        addCardsRecycler(context);
    }

    public final void addCardsRecycler(Context context) {
        try {
            cardsRecycler = new CarouselRecyclerView(context);
            this.addView(cardsRecycler);
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setFixedMargins(float marginLeft, float marginTop, float marginRight, float marginBottom) {
        try {
            this.fixedLeftMargin = marginLeft;
            this.fixedTopMargin = marginTop;
            this.fixedRightMargin = marginRight;
            this.fixedBottomMargin = marginBottom;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setPercentageMargins(float marginLeft, float marginTop, float marginRight, float marginBottom) {
        try {
            this.marginLeftPercentage = marginLeft;
            this.marginTopPercentage = marginTop;
            this.marginRightPercentage = marginRight;
            this.marginBottomPercentage = marginBottom;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void computeMargins() {
        try {
            // Each side is set on its own: the fixed value rounded to the nearest pixel, or the
            // percentage through toPixels when the fixed value is -1; for example, a fixed 12.6
            // gives (int) 13.1 = 13.
            if (fixedLeftMargin == -1) measuredLeftMargin = VTAbstractActivity.toPixels(marginLeftPercentage);
            else measuredLeftMargin = (int) (fixedLeftMargin + 0.5f);

            if (fixedRightMargin == -1) measuredRightMargin = VTAbstractActivity.toPixels(marginRightPercentage);
            else measuredRightMargin = (int) (fixedRightMargin + 0.5f);

            if (fixedTopMargin == -1) measuredTopMargin = VTAbstractActivity.toPixels(marginTopPercentage);
            else measuredTopMargin = (int) (fixedTopMargin + 0.5f);

            if (fixedBottomMargin == -1) measuredBottomMargin = VTAbstractActivity.toPixels(marginBottomPercentage);
            else measuredBottomMargin = (int) (fixedBottomMargin + 0.5f);
        } catch (RenderException ex) {
        }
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
    public PositionType getPositionType() {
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

    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType) {
        try {
            this.aleftPercentage = aleftPercentage;
            this.aleftFixed = aleftFixed;
            this.atopPercentage = atopPercentage;
            this.atopFixed = atopFixed;
            this.zIndex = zIndex;
            this.positionType = positionType;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setBackgroundColor(Integer color) {
        try {
            this.backgroundDrawer.setColor(color);
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setBackgroundImage(String backgroundImage) {
        try {
            // This only records the name and shows the drawer; the bitmap itself is fetched in the
            // next onMeasure through loadBackgroundImage.
            this.backgroundImage = backgroundImage;
            this.backgroundDrawer.setPattern(backgroundImage);
            this.backgroundDrawer.setVisible(true);
        } catch (RenderException ex) {
        }
    }

    /**
     * The component-level background, drawable and alignment hooks are left empty, so they change
     * nothing on this layout.
     */
    @Override
    public void setComponentBackgroundColor(Integer backgroundColor) {

    }

    @Override
    public void setComponentBackgroundDrawable(String backgroundDrawable) {

    }


    @Override
    public void setComponentInnerAlignment(String alignment) {

    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {

    }

    @Override
    public void setEffects(String onLoad, String onCall) {
        try {
            this.onLoadEffect = onLoad;
            this.onCallEffect = onCall;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setFixedHeight(int height) {
        try {
            this.fixedHeight = height;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setFixedWidth(int width) {
        try {
            this.fixedWidth = width;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setHeightPercentage(float height) {
        try {
            this.heightPercentage = height;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        try {
            this.onLoadEffectExecuted = onLoadEffectExecuted;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setWidthPercentage(float width) {
        try {
            this.widthPercentage = width;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setxPosition(int xPosition) {
        try {
            this.xPosition = xPosition;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setyPosition(int yPosition) {
        try {
            this.yPosition = yPosition;
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setGradient(BackgroundGradient gradient, Integer startColor, Integer endColor) {
        try {
            this.backgroundDrawer.setGradient(gradient, startColor, endColor);
        } catch (RenderException ex) {
        }
    }

    @Override
    public void setBorderAttributes(BorderSpec borderSpec) {
        try {
            this.borderDrawer.configure(borderSpec);
        } catch (RenderException ex) {
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        try {
            // Order per frame: border, background, carousel children, then borderDrawer.reset().
            borderDrawer.drawBorder(canvas, getWidth(), getHeight());
            drawBackgroundLayer(canvas);
            super.dispatchDraw(canvas);
            borderDrawer.reset();
        } catch (RenderException ex) {
        }
    }

    public final void drawBackgroundLayer(Canvas canvas) {
        try {
            drawBackground(canvas);
        } catch (RenderException ex) {
        }
    }

    public final void drawBackground(Canvas canvas) {
        try {
            // Bounds are set again on every draw, so a change in the view's size is picked up
            // without further setup.
            backgroundDrawer.setBounds(0f, 0f, getWidth(), getHeight());

            // Skipped until loadBackgroundImage has produced a bitmap.
            if(backgroundBitmap != null)
                backgroundDrawer.setBitmap(backgroundBitmap);

            backgroundDrawer.draw(canvas);
        } catch (RenderException ex) {
        }
    }

    public final void loadBackgroundImage(int width, int height) {
        try {
            // Null or empty names are skipped. A fetch happens only when no bitmap exists yet or
            // the name differs from the last one loaded, so repeated measures of the same image do
            // not fetch again. A size change alone does not trigger a reload.
            if(backgroundImage != null && !backgroundImage.equals("")){
                if (backgroundBitmap == null || !backgroundImage.equals(loadedBackgroundImage)) {
                    backgroundBitmap = AppSession.getInstance().getNetwork().loadBitmap(backgroundImage, width, height);
                    loadedBackgroundImage = backgroundImage;
                }
            }
        } catch (RenderException ex) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // A GONE view measures as 0x0 and skips the margins, the image load and the carousel
            // measure.
            if (getVisibility() == GONE) {
                super.setMeasuredDimension(0, 0);
                return;
            }

            // The width takes the spec size whatever its mode; the height goes through
            // getMeasureSizeOrMax.
            int w = getSpecSize(widthMeasureSpec);
            int h = getMeasureSizeOrMax(heightMeasureSpec);

            // Margins must be computed first because resolveWidth and resolveHeight subtract them;
            // for example, fixedWidth 300 with left 10 and right 20 gives 270.
            computeMargins();
            w = resolveWidth(w);
            h = resolveHeight(h);
            // The image is requested at the resolved size, before the carousel is measured.
            loadBackgroundImage(w, h);
            measureCards(cardsRecycler, w, h);
            super.setMeasuredDimension(w, h);
        } catch (RenderException ex) {
        }
    }

    // An unspecified spec with no size is treated as practically unbounded.
    public final int getMeasureSizeOrMax(int measureSpecHeight) {
        int specModeTall = 0;
        try {
            specModeTall = View.MeasureSpec.getMode(measureSpecHeight);
            int specSizeTall = View.MeasureSpec.getSize(measureSpecHeight);
            int h = 0;
            if (specModeTall == View.MeasureSpec.UNSPECIFIED && specSizeTall == 0) {
                h = 0xFFFFFF;
            } else {
                h = specSizeTall;
            }
            return h;
        } catch (RenderException ex){
            return 0;
        }
    }

    /**
     * Returns only the size part and ignores the mode; onMeasure uses it for the width spec
     * despite the parameter name.
     */
    public final int getSpecSize(int measureSpecHeight) {
        int specSizeTall = View.MeasureSpec.getSize(measureSpecHeight);
        int h = specSizeTall;
        return h;
    }

    public final int resolveWidth(int w) {
        try {
            // A fixed width replaces the parent's size and has the margins taken off it; a width
            // that is not fixed comes back with the margins untouched.
            if (this.hasFixedWidth()) return this.fixedWidth - this.getHorizontalMarginSum();
            return w;
        } catch (RenderException ex){
            return 0;
        }
    }

    public final int resolveHeight(int h) {
        try {
            // Same rule as resolveWidth, using fixedHeight and the top and bottom margins.
            if (this.hasFixedHeight()) return this.fixedHeight - this.getVerticalMarginSum();
            return h;
        } catch (RenderException ex){
            return 0;
        }
    }

    public final void measureCards(CarouselRecyclerView cardsRecycler, int w, int h) {
        try {
            // The border offsets reduce the space the carousel gets inside this view.
            int paddingHorizontal = this.borderDrawer.getOffsetY();
            int paddingVertical = this.borderDrawer.getOffsetX();
            int parentWidth = w - paddingHorizontal;
            // Both paddings resolve against the inner width, not the height; for example, "10%"
            // with parentWidth 400 gives 40.
            this.paddingTopPx = resolveDimension(this.paddingTopValue, parentWidth);
            this.paddingBottomPx = resolveDimension(this.paddingBottomValue, parentWidth);
            // The height loses the border offset and both paddings; for example, h 600, offset 10
            // and paddings 40 + 20 give 530.
            int parentHeight = (h - paddingVertical - getCardsInsetSum());

            // Both specs are EXACTLY, so the carousel fills the computed inner box.
            cardsRecycler.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY));
        } catch (RenderException ex){
        }
    }

    // Percent values are relative to parentSize; anything else is parsed as a dimension.
    public final int resolveDimension(String rawValue, int parentSize) {
        try {
            // Only the exact string "0" returns early; "0%" or "0dp" go through the parsing below.
            if (rawValue.equals("0")) {
                return 0;
            }
            // The percent sign is removed before parsing, so "25" and "25%" both mean 25 percent
            // of parentSize.
            String normalized = rawValue.replace("%", "");

            float value = LenientNumbers.parseFloat(normalized);
            // Float.MIN_VALUE is taken to mean the text is not a plain number; the untouched
            // rawValue is then passed to DimensionUtils.
            if (value == Float.MIN_VALUE) {
                return (int) DimensionUtils.parseDimension(this.getContext(), rawValue, true);
            }

            // Rounds half up: 25 percent of 410 is 102.5, plus 0.5 gives 103.
            return (int) ((value * ((float) parentSize) / 100.0f) + 0.5d);
        } catch (RenderException ex){
            return 0;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout only places the carousel; the bounds passed in are not used.
        layoutCards();
    }

    public final void layoutCards() {
        try {
            int leftMargin = this.borderDrawer.getBorderWidth();
            // The carousel's origin is offset by the border size and, vertically, by the top
            // padding. The bottom padding is not applied here; it only shrinks the measured
            // height.
            int topMargin = this.borderDrawer.getBorderHeight() + this.paddingTopPx;
            this.cardsRecycler.layout(leftMargin, topMargin,
                    leftMargin + this.cardsRecycler.getMeasuredWidth(), topMargin + this.cardsRecycler.getMeasuredHeight());
        } catch (RenderException ex){
        }
    }

    public final int getVerticalMarginSum() {
        try {
            return this.measuredTopMargin + this.measuredBottomMargin;
        } catch (RenderException ex){
            return 0;
        }
    }

    public final int getHorizontalMarginSum() {
        try {
            return this.measuredLeftMargin + this.measuredRightMargin;
        } catch (RenderException ex){
            return 0;
        }
    }

    public final boolean hasFixedWidth() {
        boolean z = false;
        try {
            z = this.fixedWidth != -1;
            return z;
        } catch (RenderException ex){
            return z;
        }
    }

    public final boolean hasFixedHeight() {
        boolean z = false;
        try {
            z = this.fixedHeight != -1;
            return z;
        } catch (RenderException ex){
            return z;
        }
    }

    public void setCardsView(String cardsView) {
        try {
            // This must run before bindCards, which hands the carousel's current CardsToShow to
            // the new adapter.
            CardsToShow cardsToShow = new CardsToShow(cardsView);
            cardsRecycler.setCardsToShow(cardsToShow);
        } catch (RenderException ex) {
        }
    }

    public void bindCards(ConfigurationTreeView context,
                          List<ConfigurationVisualComponent> data) {
        try {
            // A new adapter replaces the previous one on every call.
            CardAdapter adapter = new CardAdapter(data, context, cardsRecycler.getCardsToShow());
            cardsRecycler.setAdapter(adapter);
        } catch (RenderException ex) {
        }
    }

    public void setPaddingTopValue(String paddingTop) {
        try {
            this.paddingTopValue = paddingTop;
        } catch (RenderException ex) {
        }
    }

    public void setPaddingBottomValue(String paddingBottom) {
        try {
            this.paddingBottomValue = paddingBottom;
        } catch (RenderException ex) {
        }
    }

    public void setDefaultValue(int defaultValue) {
        try {
            // defaultValue is used as the adapter position to scroll to.
            this.cardsRecycler.scrollToPosition(defaultValue);
        } catch (RenderException ex) {
        }
    }

    public final int getCardsInsetSum() {
        try {
            // measureCards reads this right after it resolves both paddings, so it sees the
            // current values.
            return this.paddingTopPx + this.paddingBottomPx;
        } catch (RenderException ex){
            return 0;
        }
    }

    public void setItemViewCacheSize(int valueOf) {
        try {
            this.cardsRecycler.setItemViewCacheSize(valueOf);
        } catch (RenderException ex) {
        }
    }

    public void setSpacing(String spacing) {
        try {
            // Wraps the raw string; Spacing maps it to a ratio.
            Spacing spacingObject = new Spacing(spacing);
            cardsRecycler.setSpacing(spacingObject);
        } catch (RenderException ex) {
        }
    }
}
