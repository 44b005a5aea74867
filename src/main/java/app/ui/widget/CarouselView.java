/*
 * A RelativeLayout that shows a horizontally scrolling gallery with a centered loading panel
 * (spinner, loading text and progress message) over it, an optional page indicator and an optional
 * auto-scroll timer. The constructor picks the gallery class and the cover-flow and centered modes
 * from a mode string, and setAdapter then configures the adapter for those modes. Margins,
 * percentages, fixed sizes and background values stored by the PositionedComponent setters are
 * read back in onMeasure, which converts margins to pixels, measures the children, sets cover-flow
 * spacing and applies the background. setLoading switches between the loading panel and the
 * gallery and, once loading ends, starts a timer that periodically calls the gallery's
 * fixScrollPosition on the UI thread; stopAutoScroll cancels that timer.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import app.cipher.StringCipher;
import app.core2.AppSession;
import app.core2.CarouselAdapter;
import app.events.EventDispatcher;
import app.codec.LogLevel;
import app.strings.StringHelper;
import app.strings.StringMixer;
import app.strings.StringShifter;
import app.text.TextCipher;
import app.text.TextDecoder;
import app.text.TextScrambler;
import app.text.TextShuffler;
import app.text.TextSwapper;
import app.ui.component.ConfigItemSelectListener;
import app.ui.component.ItemClickListener;
import app.bitmap.cache.ActivityUtils;
import app.prefs.Preferences;

import net.dorlevan.VTAbstractActivity;

public class CarouselView extends RelativeLayout implements PositionedComponent {

    /**
     * Seconds between auto-scroll ticks; zero or less means setLoading never starts the timer.
     */
    public final int autoScrollSeconds;
    public final boolean circular, useCoverFlow, centerMode;
    public final float spacingRatio;
    public final Activity activity;
    /**
     * At most one timer is kept here: setLoading cancels any previous one before scheduling a new
     * one, and stopAutoScroll cancels and clears it.
     */
    public Timer autoScrollTimer = null;
    /**
     * Posted to the view's handler at the end of every onMeasure pass, so it can run more than
     * once.
     */
    public final Runnable onReadyRunnable;

    // especificos

    public PageIndicator pageIndicator;
    /**
     * Widest measured child from the last onMeasure pass, used for cover-flow spacing.
     */
    public int childMaxWidth;

    public final LockedGallery gallery;
    public String backgroundImage;
    public final ProgressBar progressBar;
    public final TextView loadingText, progressMessage;
    public String indicatorLocation;
    public int pixelsWidth, pixelsHeight;
    public final LinearLayout container;
    public Integer backgroundColor;

    // campos de position

    public float widthPercentage = -1, heightPercentage = -1;

    /**
     * Margins given through setFixedMargins; computeMargins converts them with
     * VTAbstractActivity.toPixels when the matching field in the next group is -1.
     */
    public float

            rawLeftMargin = 0, rawTopMargin = 0, rawRightMargin = 0, rawBottomMargin = 0;

    /**
     * -1 means unset; any other value is used directly by computeMargins, rounded to the nearest
     * whole pixel.
     */
    public float

            fixedLeftMargin = -1, fixedRightMargin = -1, fixedTopMargin = -1, fixedBottomMargin = -1;

    /**
     * Pixel margins produced by computeMargins and subtracted from the available size in
     * onMeasure.
     */
    public int measuredLeftMargin = 0, measuredRightMargin = 0, measuredTopMargin = 0, measuredBottomMargin = 0;

    /**
     * -1 means unset; onMeasure only checks fixedHeight, to decide whether the incoming height
     * spec is kept.
     */
    public int fixedWidth = -1, fixedHeight = -1;

    /**
     * Anchor values stored by setPosition and only returned through the getters here.
     */
    public float aleftPercentage = -1, atopPercentage = -1, aleftFixed = -1, atopFixed = -1;

    public int zIndex = 0, xPosition = 0, yPosition = 0;

    public PositionType positionType = PositionType.DEFAULT;
    /**
     * Effect names stored by setEffects and only returned through the getters.
     */
    public String onLoadEffect = null, onCallEffect = null;

    /**
     * Read and written only through the interface accessors; nothing in this class sets it to
     * true.
     */
    public boolean onLoadEffectExecuted = false;

    /**
     * Builds the gallery, the loading panel and the progress message; the autoscroll timer is not
     * started here but in setLoading.
     */
    public CarouselView(Activity activity, String parallaxMode, boolean circular, int secondsScroll, double transitionMillis, float spacingRatio, Runnable onReady) {
        super(activity);

        this.activity = activity;
        this.circular = circular;
        this.autoScrollSeconds = secondsScroll;
        this.spacingRatio = spacingRatio;

        // the compared literals are encoded and decoded at runtime
        boolean coverFlow = false;
        // Cover-flow is on when parallaxMode matches either of two runtime-decoded strings,
        // ignoring case; a null mode leaves both cover-flow and centered mode off.
        if (parallaxMode != null) {
            int key = StringHelper.key();
            coverFlow = parallaxMode.equalsIgnoreCase(StringHelper.decode(key * 5 % key == 0 ? "" : StringCipher.decode("", 119), 2));
            if (!coverFlow) {
                int otherKey = StringHelper.key();
                coverFlow = parallaxMode.equalsIgnoreCase(StringHelper.decode(otherKey * 5 % otherKey != 0 ? StringMixer.decode("", 55, 20) : "", 2));
            }
        }
        this.useCoverFlow = coverFlow;

        boolean centered = false;
        if (parallaxMode != null) {
            int key = StringHelper.key();
            centered = parallaxMode.equalsIgnoreCase(StringHelper.decode(key * 5 % key != 0 ? TextCipher.decode(35, 97, "") : "", 3));
        }
        this.centerMode = centered;

        // Cover-flow uses a FileStore gallery, in ENDLESS mode when the mode string matches a
        // third decoded string and DEFAULT otherwise; any other mode uses a plain LockedGallery
        // with 10 pixels of spacing, which onMeasure replaces only in cover-flow mode.
        if (useCoverFlow) {
            FileStore.Mode mode = FileStore.Mode.DEFAULT;
            int key = StringHelper.key();
            if (parallaxMode.equalsIgnoreCase(StringHelper.decode(key * 4 % key == 0 ? "" : TextScrambler.decode(24, 59, ""), 5))) mode = FileStore.Mode.ENDLESS;
            this.gallery = new FileStore(activity, mode);
        } else {
            this.gallery = new LockedGallery(activity);
            gallery.setSpacing(10);
        }

        // transitionMillis is multiplied by 1000 and truncated to int, so 0.5 gives 500.
        gallery.setAnimationDuration((int) (transitionMillis * 1000));
        gallery.setCallbackDuringFling(false);

        // The gallery fills the whole view and is added first, so the loading panel added next is
        // drawn above it.
        addView(gallery, new LayoutParams(-1, -1));

        // Vertical panel centered in the parent that stacks the spinner, loading text and progress
        // message.
        this.container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(container, params);

        // agrega las vistas de progress
        this.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setId(123456);
        container.addView(progressBar, new LayoutParams(-2, -2));

        this.loadingText = new TextView(activity);
        int textKey = StringHelper.key();
        // The loading text comes from the session's string resources, looked up by a decoded key.
        loadingText.setText(AppSession.getInstance().getStringResource(StringHelper.decode(textKey * 3 % textKey == 0 ? "" : TextShuffler.decode(95, 64, ""), 4)));
        loadingText.setPadding(0, 10, 0, 10);
        loadingText.setId(1234567);
        container.addView(loadingText, new LayoutParams(-2, -2));

        gallery.setClickable(true);

        // agrega el mensaje del progress

        this.progressMessage = new TextView(activity);
        progressMessage.setPadding(0, 10, 0, 10);

        LayoutParams params2 = new LayoutParams(-2, -2);

        params2.addRule(RelativeLayout.BELOW, 1234567);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(progressMessage);

        // Stored last; it is only used from onMeasure.
        this.onReadyRunnable = onReady;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    /**
     * Re-creates the indicator's placement on each call: the indicator is detached first, because
     * adding a view that still has a parent throws, then updated with the selected position and
     * index and added again.
     */
    public void refreshIndicator(int index) {

        // Detachment happens before the null and empty checks, so an empty location hides an
        // indicator that was shown before.
        removeView(pageIndicator);
        if (pageIndicator == null || indicatorLocation == null || indicatorLocation.isEmpty()) return;
        pageIndicator.update(gallery.getSelectedItemPosition(), index);
        LayoutParams rParams = new LayoutParams(-2, -2);

        // indicatorLocation is compared with three decoded strings ignoring case: the first aligns
        // to the parent bottom, the second to the top, the third centers in the parent; no match
        // adds only the horizontal centering below.
        int bottomKey = TextDecoder.key();
        if (indicatorLocation.equalsIgnoreCase(TextDecoder.decode(bottomKey * 2 % bottomKey == 0 ? "" : TextScrambler.decode(92, 90, ""), 2, 47))) {
            rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            int topKey = TextDecoder.key();
            if (indicatorLocation.equalsIgnoreCase(TextDecoder.decode(topKey * 3 % topKey != 0 ? TextShuffler.decode(77, 23, "") : "", 2, 126))) {
                rParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                int centerKey = TextDecoder.key();
                if (indicatorLocation.equalsIgnoreCase(TextDecoder.decode(centerKey * 5 % centerKey != 0 ? TextDecoder.decode("", 96, 98) : "", 2, 69))) {
                    rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
        }

        // Every placement is also horizontally centered.
        rParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(pageIndicator, rParams);
    }

    /**
     * For each side, a fixed value of -1 means use the raw margin through toPixels; otherwise the
     * fixed value is rounded by adding 0.5 and truncating, so 12.6 becomes 13.
     */
    @Override
    public void computeMargins() {
        this.measuredLeftMargin = (fixedLeftMargin == -1) ? VTAbstractActivity.toPixels(rawLeftMargin) : (int) (0.5f + fixedLeftMargin);
        this.measuredRightMargin = (fixedRightMargin == -1) ? VTAbstractActivity.toPixels(rawRightMargin) : (int) (0.5f + fixedRightMargin);
        this.measuredTopMargin = (fixedTopMargin == -1) ? VTAbstractActivity.toPixels(rawTopMargin) : (int) (0.5f + fixedTopMargin);
        this.measuredBottomMargin = (fixedBottomMargin == -1) ? VTAbstractActivity.toPixels(rawBottomMargin) : (int) (0.5f + fixedBottomMargin);
    }

    /**
     * Selects item i without animation; in circular mode index is taken as the item count and the
     * physical position is moved far from zero so the gallery can scroll both ways.
     */
    public void setCurrentItem(int i, int index) {

        if (gallery != null) {
            if(circular){
                // Example with index 5 and i 2: Integer.MAX_VALUE / 10 is 214748364, times 5 is
                // 1073741820, plus 2 gives 1073741822, a multiple of 5 plus 2 near the middle of
                // the int range.
                int fisical = (Integer.MAX_VALUE / (index * 2)) * index + i;
                gallery.setSelection(fisical, false);
            }else{
                gallery.setSelection(i, false);
            }
        }
    }

    /**
     * The four values go into the fixed margin fields, which computeMargins uses instead of the
     * raw margins whenever they are not -1.
     */
    @Override
    public void setPercentageMargins(float left, float top, float right, float bottom) {
        this.fixedLeftMargin = left;
        this.fixedTopMargin = top;
        this.fixedRightMargin = right;
        this.fixedBottomMargin = bottom;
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

    public int getPixelsHeight() {
        return pixelsHeight;
    }

    public int getPixelsWidth() {
        return pixelsWidth;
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
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    /**
     * Shows either the loading panel or the gallery; with loading false it also starts auto-scroll
     * when it is enabled.
     */
    public void setLoading(boolean loading) {

        gallery.setVisibility((loading) ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility((loading) ? View.VISIBLE : View.INVISIBLE);
        loadingText.setVisibility((loading) ? View.VISIBLE : View.INVISIBLE);
        progressMessage.setVisibility((loading) ? View.VISIBLE : View.INVISIBLE);
        // Only a CarouselAdapter can enable auto-scroll; any other adapter, or none, gives null
        // here.
        CarouselAdapter albumAdapter = (gallery.getAdapter() instanceof CarouselAdapter) ? (CarouselAdapter) gallery.getAdapter() : null;

        // The timer only starts after loading ends, with a positive interval and more than one
        // item, so a single item never auto-scrolls.
        if (!loading && autoScrollSeconds > 0 && albumAdapter != null && albumAdapter.getCount() > 1) {

            // TimerTask runs on the timer's own thread, so the gallery call is handed to the
            // activity's UI thread; an IllegalAccessException from fixScrollPosition is reported
            // at ERROR level instead of stopping the task.
            final TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    final LockedGallery finalGallery = gallery;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                finalGallery.fixScrollPosition();
                            } catch (IllegalAccessException e) {

                                EventDispatcher.instance.report(e, LogLevel.ERROR);
                            }
                        }
                    });
                }
            };

            // Cancels the earlier timer so repeated setLoading(false) calls do not stack several
            // timers on the gallery.
            if (autoScrollTimer != null) {
                autoScrollTimer.cancel();
                autoScrollTimer = null;
            }

            autoScrollTimer = new Timer();

            // First tick comes after one full interval, then repeats at fixed rate; with 3 seconds
            // both delay and period are 3000 ms, and the long literal keeps the product in long
            // arithmetic.
            autoScrollTimer.scheduleAtFixedRate(doAsynchronousTask, autoScrollSeconds * 1000L, autoScrollSeconds * 1000L);
        }
    }

    /**
     * Cancels and drops the timer; a later setLoading(false) can start a new one.
     */
    public void stopAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    /**
     * Returns 0 by 0 when GONE; otherwise sizes this view from the parent's width, the margins and
     * the optional percentages, then measures the children against the remaining height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getVisibility() == GONE) {
            super.setMeasuredDimension(0, 0);
            return;
        }

        // Without a fixed height or height percentage the height spec becomes 0, which MeasureSpec
        // reads as UNSPECIFIED with size 0, so children are measured without a height limit.
        if (fixedHeight == -1 && heightPercentage == -1) heightMeasureSpec = 0;

        ActivityUtils.prepareMeasure(this);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);

        computeMargins();

        // Example: width 1000 with left and right margins of 20 gives 960; a widthPercentage of 50
        // then gives 480.
        pixelsWidth = width - measuredLeftMargin - measuredRightMargin;
        pixelsHeight = height - measuredTopMargin - measuredBottomMargin;

        if (widthPercentage != -1) pixelsWidth = (int) (1f * pixelsWidth * widthPercentage / 100);

        if (heightPercentage != -1) pixelsHeight = (int) (1f * pixelsHeight * heightPercentage / 100);

        // Resolvemos este componente, basandonos sobre las dimensiones por hijo.
        int heightAccumulator = pixelsHeight;
        final int childrenQuantity = getChildCount();
        int maxWidth = 0;

        // Each child is offered the height still left after the previous children, in the incoming
        // height mode, and the widest child width is kept.
        for (int i = 0; i < childrenQuantity; i++) {

            int measureRequestingHeight = MeasureSpec.makeMeasureSpec(heightAccumulator, heightMode);

            final View viewChild = getChildAt(i);

            measureChild(viewChild, widthMeasureSpec, measureRequestingHeight);

            heightAccumulator -= viewChild.getMeasuredHeight();

            if (viewChild.getMeasuredWidth() > maxWidth) {
                maxWidth = viewChild.getMeasuredWidth();
            }
        }

        // With no width percentage the width follows the widest child instead of the parent's
        // width.
        if (widthPercentage == -1) this.pixelsWidth = maxWidth;

        this.childMaxWidth = maxWidth;

        if (this.onReadyRunnable != null)
            getHandler().post(onReadyRunnable);

        // Cover-flow spacing: pixelsWidth 1000, childMaxWidth 400 and spacingRatio 0.5 give ((600
        // * 0.5) - 400) * 0.5 = -50.
        if (useCoverFlow) {

            // negative spacing lets neighbouring items overlap the centered one
            int negativeSpacing = (int) (((pixelsWidth - childMaxWidth) * 0.5f - childMaxWidth) * spacingRatio);

            gallery.setSpacing(negativeSpacing);
        }

        // The height passed is the height left after all children were subtracted.
        super.setMeasuredDimension(pixelsWidth, heightAccumulator);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (backgroundColor != null) setBackgroundColor(backgroundColor);

        // The background bitmap is loaded through the session's network helper at the computed
        // width and remaining height on every measure pass.
        if (backgroundImage != null && !backgroundImage.equals("")) {

            Bitmap bmp = AppSession.getInstance().getNetwork().loadBitmap(backgroundImage, pixelsWidth, heightAccumulator);
            Drawable draw = new BitmapDrawable(getResources(), bmp);

            setBackground(draw);
        }

        // The page indicator is measured with the raw pixel width and height passed as its two
        // measure specs.
        if (pageIndicator != null) pageIndicator.measure(pixelsWidth, heightAccumulator);
    }

    /**
     * Refreshes the shared Preferences instance on every scroll change of this view.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Preferences.getInstance().refresh();
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    /**
     * Must be called after construction because it reads the cover-flow and centered modes;
     * cover-flow adapters are scaled to 0.8 on both axes.
     */
    public void setAdapter(CarouselAdapter adapter) {
        if (useCoverFlow) adapter.setScale(0.8f, 0.8f);
        adapter.setCentered(centerMode);
        gallery.setAdapter(adapter);
    }

    public void setBackgroundImage(String resName) {
        this.backgroundImage = resName;
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        this.backgroundColor = color;
    }

    @Override
    public void setComponentBackgroundDrawable(String resName) {
        this.backgroundImage = resName;
    }

    /**
     * A null alignment is replaced by a decoded default; the value is then compared ignoring case
     * with two decoded strings for left and right gravity, and anything else centers horizontally.
     */
    @Override
    public void setComponentInnerAlignment(String alignment) {

        if (alignment == null) {
            int key = TextScrambler.key();
            alignment = TextScrambler.decode(32, 3, key * 3 % key == 0 ? "" : StringCipher.decode("", 15));
        }

        int leftKey = TextScrambler.key();
        if (alignment.equalsIgnoreCase(TextScrambler.decode(105, 1, leftKey * 4 % leftKey != 0 ? TextCipher.decode(68, 20, "") : ""))) {
            setGravity(Gravity.LEFT);
        } else {
            int rightKey = TextScrambler.key();
            if (alignment.equalsIgnoreCase(TextScrambler.decode(25, 4, rightKey * 3 % rightKey != 0 ? StringShifter.decode(33, "") : ""))) {
                setGravity(Gravity.RIGHT);
            } else {
                setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
    }

    @Override
    public void setFixedHeight(int height) {
        this.fixedHeight = height;
    }

    @Override
    public void setFixedWidth(int width) {
        this.fixedWidth = width;
    }

    @Override
    public void setHeightPercentage(float percent) {
        this.heightPercentage = percent;
    }

    public void setIndicatorLocation(String location) {
        this.indicatorLocation = location;
    }

    public void setOnItemChangeListener(ConfigItemSelectListener listener) {
        this.gallery.setOnItemSelectedListener(listener);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.gallery.setOnItemClickListener(listener);
    }

    @Override
    public void setOnLoadEffectExecuted(boolean executed) {
        onLoadEffectExecuted = executed;
    }

    public void setPageIndicatorView(PageIndicator pageIndicatorView) {
        this.pageIndicator = pageIndicatorView;
    }

    public void setProgressMessage(String message) {
        this.progressMessage.setText(message);
    }

    /**
     * alignment must not be null, unlike setComponentInnerAlignment; matches give bottom, top or
     * center-vertical gravity on the gallery, and no match leaves the gallery's gravity unchanged.
     */
    public void setVerticalAlignment(String alignment) {

        int bottomKey = TextScrambler.key();
        if (alignment.equalsIgnoreCase(TextScrambler.decode(88, 3, bottomKey * 5 % bottomKey == 0 ? "" : StringCipher.decode("", 87)))) {
            gallery.setGravity(Gravity.BOTTOM);
        } else {
            int topKey = TextScrambler.key();
            if (alignment.equalsIgnoreCase(TextScrambler.decode(11, 4, topKey * 2 % topKey == 0 ? "" : TextSwapper.decode("", 36, 76)))) {
                gallery.setGravity(Gravity.TOP);
            } else {
                int centerKey = TextScrambler.key();
                if (alignment.equalsIgnoreCase(TextScrambler.decode(58, 2, centerKey * 4 % centerKey == 0 ? "" : TextDecoder.decode("", 37, 106)))) {
                    gallery.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        }
    }

    @Override
    public void setWidthPercentage(float percent) {
        this.widthPercentage = percent;
    }

    @Override
    public void setxPosition(int x) {
        this.xPosition = x;
    }

    @Override
    public void setyPosition(int y) {
        this.yPosition = y;
    }

    /**
     * Stores the anchor and stacking values for the PositionedComponent getters; nothing in this
     * class uses them for layout.
     */
    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType) {

        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }

    /**
     * These are the values computeMargins converts with toPixels when the matching fixed margin is
     * -1.
     */
    @Override
    public void setFixedMargins(float left, float top, float right, float bottom) {
        this.rawLeftMargin = left;
        this.rawTopMargin = top;
        this.rawRightMargin = right;
        this.rawBottomMargin = bottom;
    }
}
