/*
 * Wraps one content view, given by setPanelView, in a vertical NestedScrollView. Most layout,
 * position and padding calls pass straight to that content, and getters return 0, false or null
 * only when a PanelException is thrown. Background colour and drawable name are stored here and
 * applied during onMeasure, which also loads and caches a bitmap sized to the measured panel. The
 * scrollingEnabled flag gates both touch handlers. setPanelView must run before any forwarding
 * call, or panelView is null and the NullPointerException escapes, since only PanelException is
 * caught.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import app.core2.AppSession;
import app.prefs.Preferences;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import app.border.BorderAttributeTarget;
import app.border.BorderSpec;
import app.bitmap.cache.ActivityUtils;
import cipher.CharCipher;
import codec.LabelCodec;
import codec.MessageCodec;
import codec.NameCodec;
import codec.TextCodec;
import decoder.KeyDecoder;
import decoder.SequenceDecoder;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;

public class ScrollPanel extends NestedScrollView implements ComponentView, ScrollableView, BorderAttributeTarget, BackgroundStyle, PanelItem {

    /**
     * Bitmap last loaded for the drawable in onMeasure; together with lastDrawable it lets later
     * measure passes skip a reload.
     */
    public Bitmap backgroundBitmap;

    /**
     * Accessibility delegate that reports the host as a ScrollView and offers page-sized vertical
     * scroll actions, using its own getScrollRange to decide what is possible.
     */
    public static class ScrollAccessibilityDelegate extends AccessibilityDelegateCompat {
        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            try {
                super.onInitializeAccessibilityEvent(host, event);
                NestedScrollView nsvHost = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                event.setScrollable(getScrollRange(nsvHost) > 0);
                event.setScrollX(nsvHost.getScrollX());
                event.setScrollY(nsvHost.getScrollY());
                AccessibilityRecordCompat.setMaxScrollX(event, nsvHost.getScrollX());
                AccessibilityRecordCompat.setMaxScrollY(event, getScrollRange(nsvHost));
            } catch (PanelException e) {
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            try {
                super.onInitializeAccessibilityNodeInfo(host, info);
                NestedScrollView nsvHost = (NestedScrollView) host;
                info.setClassName(ScrollView.class.getName());
                if (nsvHost.isEnabled()) {
                    int scrollRange = getScrollRange(nsvHost);
                    if (scrollRange > 0) {
                        info.setScrollable(true);
                        if (nsvHost.getScrollY() > 0) {
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP);
                        }
                        if (nsvHost.getScrollY() < scrollRange) {
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                        }
                    }
                }
            } catch (PanelException e) {
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            try {
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }
                NestedScrollView nsvHost = (NestedScrollView) host;
                if (!nsvHost.isEnabled()) {
                    return false;
                }
                switch (action) {
                    case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                    // The viewport is height minus vertical padding. For example, height 800 with
                    // padding 20 and 30 gives 750; at scrollY 100 with range 400 the target is
                    // min(850, 400) = 400, so it scrolls and returns true, and a repeat at 400
                    // returns false.
                    case android.R.id.accessibilityActionScrollDown: {
                        int viewportHeight = nsvHost.getHeight() - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop();
                        int targetScrollY = Math.min(nsvHost.getScrollY() + viewportHeight, getScrollRange(nsvHost));
                        if (targetScrollY != nsvHost.getScrollY()) {
                            nsvHost.smoothScrollTo(0, targetScrollY);
                            return true;
                        }
                        return false;
                    }
                    case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                    case android.R.id.accessibilityActionScrollUp: {
                        int viewportHeight = nsvHost.getHeight() - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop();
                        // Clamped at 0, so scrolling back from scrollY 300 with a 750 viewport
                        // lands on 0 rather than a negative offset.
                        int targetScrollY = Math.max(nsvHost.getScrollY() - viewportHeight, 0);
                        if (targetScrollY != nsvHost.getScrollY()) {
                            nsvHost.smoothScrollTo(0, targetScrollY);
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            } catch (PanelException e) {
            }
            // Reached only when a PanelException was thrown above.
            return false;
        }

        /**
         * The range is the child's height plus its vertical margins, minus the host's inner
         * height, floored at 0. For example, a 1200 child with margins 10 and 10 in an 800 host
         * with padding 20 and 30 gives 1220 - 750 = 470. A host with no child gives 0.
         */
        public int getScrollRange(NestedScrollView v) {
            int scrollRange = 0;
            try {
                if (v.getChildCount() > 0) {
                    View child = v.getChildAt(0);
                    // The first child's layout params must be FrameLayout.LayoutParams; any other
                    // type throws a ClassCastException, which is not caught here.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                    int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
                    int parentSpace = v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
                    scrollRange = Math.max(0, childSize - parentSpace);
                }
            } catch (PanelException e) {
            }
            return scrollRange;
        }
    }

    /**
     * When false, both touch handlers return false, so this view neither scrolls nor intercepts
     * touches from its content.
     */
    public boolean scrollingEnabled = true;
    /**
     * Set only by setPanelView when the content implements BorderAttributeTarget; while null,
     * setBorderAttributes does nothing.
     */
    public BorderAttributeTarget borderTarget;
    /**
     * The single scrolled child. setPanelView adds it as a view, and the code casts it to View, so
     * it must be one.
     */
    public ComponentView panelView;
    /**
     * The two effect strings are stored and returned here only; setEffects does not pass them on
     * to the content.
     */
    public String onLoadEffect = null;
    public String onCallEffect = null;
    /**
     * Drawable name behind the cached backgroundBitmap. onMeasure compares against it to detect a
     * changed drawable.
     */
    public String lastDrawable;
    /**
     * Stored by setComponentBackgroundColor and pushed to the content on every measure pass.
     */
    public Integer backgroundColor;
    public String drawable;

    public ScrollPanel(Context context) {
        super(context);
    }

    @Override
    public void refreshLayout() {
        try {
            ((ComponentView) this.panelView).refreshLayout();
        } catch (PanelException e) {
        }
    }

    @Override
    public void setGradient(BackgroundGradient gradient, Integer c1, Integer c2) {
        try {
            if (panelView instanceof BackgroundStyle) {
                ((BackgroundStyle) panelView).setGradient(gradient, c1, c2);
            }
        } catch (PanelException e) {
        }
    }

    @Override
    public void setDimensions(float wp, float hp, float wf, float hf) {
        try {
            // Builds a trace message that is never used.
            int key = TextCodec.key();
            TextCodec.decode(3, 123, key * 5 % key != 0 ? KeyDecoder.decode("", 39) : "");
            StringBuilder traceLog = new StringBuilder();
            int traceKey = TextCodec.key();
            traceLog.append(TextCodec.decode(5, 91, traceKey * 3 % traceKey == 0 ? "" : NameCodec.decode(66, 89, "")))
                    .append(wp).append("").append(hp).append("").append(wf).append("").append(hf).append("").toString();
            ((ComponentView) this.panelView).setDimensions(wp, hp, wf, hf);
        } catch (PanelException e) {
        }
    }

    @Override
    public boolean hasAbsolutePositionChildren() {
        try {
            return this.panelView.hasAbsolutePositionChildren();
        } catch (PanelException e) {
            return false;
        }
    }

    @Override
    public float getAleftFixed() {
        try {
            return this.panelView.getAleftFixed();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public float getAleftPercentage() {
        try {
            return this.panelView.getAleftPercentage();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public float getAtopFixed() {
        try {
            return this.panelView.getAtopFixed();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public float getAtopPercentage() {
        try {
            return this.panelView.getAtopPercentage();
        } catch (PanelException e) {
            return 0;
        }
    }


    /**
     * Returns whatever bitmap onMeasure or setBackgroundBitmap last stored, which may be null
     * before the first load.
     */
    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    @Override
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getDrawable() {
        return drawable;
    }

    @Override
    public int getFixedHeight() {
        try {
            return this.panelView.getFixedHeight();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getFixedWidth() {
        try {
            return this.panelView.getFixedWidth();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public float getHeightPercentage() {
        try {
            return this.panelView.getHeightPercentage();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredBottomMargin() {
        try {
            return this.panelView.getMeasuredBottomMargin();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredBottomPadding() {
        try {
            return this.panelView.getMeasuredBottomPadding();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredLeftMargin() {
        try {
            return this.panelView.getMeasuredLeftMargin();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredLeftPadding() {
        try {
            return this.panelView.getMeasuredLeftPadding();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredRightMargin() {
        try {
            return this.panelView.getMeasuredRightMargin();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredRightPadding() {
        try {
            return this.panelView.getMeasuredRightPadding();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredTopMargin() {
        try {
            return this.panelView.getMeasuredTopMargin();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredTopPadding() {
        try {
            return this.panelView.getMeasuredTopPadding();
        } catch (PanelException e) {
            return 0;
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

    @Override
    public ComponentView getPanelView() {
        return this.panelView;
    }

    @Override
    public ComponentLayout.PositionType getPositionType() {
        try {
            return this.panelView.getPositionType();
        } catch (PanelException e) {
            return null;
        }
    }

    @Override
    public float getWidthPercentage() {
        try {
            return this.panelView.getWidthPercentage();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getxPosition() {
        try {
            return this.panelView.getxPosition();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getyPosition() {
        try {
            return this.panelView.getyPosition();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public int getzIndex() {
        try {
            return this.panelView.getzIndex();
        } catch (PanelException e) {
            return 0;
        }
    }

    @Override
    public void setEffects(String ole, String oce) {
        try {
            this.onLoadEffect = ole;
            this.onCallEffect = oce;
        } catch (PanelException e) {
        }
    }

    @Override
    public void setOffsets(float ap, float af, float pp, float pf) {
        try {
            this.panelView.setOffsets(ap, af, pp, pf);
        } catch (PanelException e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (scrollingEnabled) {
                if (super.onInterceptTouchEvent(ev)) {
                    return true;
                }
            }
        } catch (PanelException e) {
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // A GONE panel measures 0 by 0 and returns early, skipping content measurement and any
            // bitmap load.
            if (getVisibility() == View.GONE) {
                setMeasuredDimension(0, 0);
                return;
            }
            // Builds trace messages that are never used.
            int key = MessageCodec.key();
            MessageCodec.decode(key * 5 % key != 0 ? LabelCodec.decode(17, 19, "") : "", 5, 102);
            StringBuilder specLog = new StringBuilder().append(this.getTag());
            int specKey = MessageCodec.key();
            specLog.append(MessageCodec.decode(specKey * 3 % specKey == 0 ? "" : SequenceDecoder.decode("", 74, 41), 1, 59))
                    .append(widthMeasureSpec).append("").append(heightMeasureSpec).append("").toString();
            // Runs on every non-GONE measure pass, before any sizing work.
            ActivityUtils.trackView(this);

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            String widthModeStr = ComponentUtils.flagName(widthMode);
            String heightModeStr = ComponentUtils.flagName(heightMode);
            int modeKey = MessageCodec.key();
            MessageCodec.decode(modeKey * 3 % modeKey != 0 ? KeyDecoder.decode("", 115) : "", 5, 108);
            StringBuilder modeLog = new StringBuilder().append(this.getTag());
            int widthModeKey = MessageCodec.key();
            modeLog.append(MessageCodec.decode(widthModeKey * 3 % widthModeKey == 0 ? "" : SequenceDecoder.decode("", 33, 107), 4, 13))
                    .append(widthModeStr);
            int widthSizeKey = MessageCodec.key();
            modeLog.append(MessageCodec.decode(widthSizeKey * 4 % widthSizeKey == 0 ? "" : CharCipher.decode("", 41), 1, 124))
                    .append(widthSize);
            int heightModeKey = MessageCodec.key();
            modeLog.append(MessageCodec.decode(heightModeKey * 3 % heightModeKey != 0 ? SequenceDecoder.decode("", 124, 79) : "", 3, 16))
                    .append(heightModeStr);
            int heightSizeKey = MessageCodec.key();
            modeLog.append(MessageCodec.decode(heightSizeKey * 4 % heightSizeKey != 0 ? KeyDecoder.decode("", 94) : "", 4, 72))
                    .append(heightSize).toString();

            // The content is measured with AT_MOST at the panel's own height size, whatever the
            // incoming height mode, instead of being measured unbounded.
            int heightMeasureSpecForChild = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);

            // measureChild subtracts this view's padding from the specs, so the content's measured
            // size excludes that padding.
            this.measureChild((View) this.panelView, widthMeasureSpec, heightMeasureSpecForChild);
            int childWidthSize = ((View) this.panelView).getMeasuredWidth();

            int childHeightSize = ((View) this.panelView).getMeasuredHeight();
            int childKey = MessageCodec.key();
            MessageCodec.decode(childKey * 2 % childKey != 0 ? SequenceDecoder.decode("", 5, 109) : "", 4, 42);
            StringBuilder childLog = new StringBuilder().append(this.getTag());
            int childWidthKey = MessageCodec.key();
            childLog.append(MessageCodec.decode(childWidthKey * 3 % childWidthKey == 0 ? "" : SequenceDecoder.decode("", 2, 119), 5, 54))
                    .append(childWidthSize);
            int childHeightKey = MessageCodec.key();
            childLog.append(MessageCodec.decode(childHeightKey * 5 % childHeightKey == 0 ? "" : TextCodec.decode(43, 73, ""), 4, 99))
                    .append(childHeightSize).toString();
            // For example, an AT_MOST spec of 1000 with content measuring 300 still yields height
            // 1000 unless a fixed height is set.
            int finalHeightSize = heightSize;
            int finalWidthSize = widthSize;

            // For example, a fixed height of 400 makes the panel 400 tall even under a spec of
            // 1000.
            if (this.getFixedHeight() != -1) {
                finalHeightSize = this.getFixedHeight();
            }

            // With absolute-position children, a content width of 600 under a 1080 spec makes the
            // panel 600 wide.
            if (this.hasAbsolutePositionChildren()) {
                finalWidthSize = childWidthSize;
            }


            setMeasuredDimension(finalWidthSize, finalHeightSize);

            if (backgroundColor != null) {
                // backgroundColor is an Integer, so this calls the Integer overload below, which
                // colours the content rather than this view.
                this.setBackgroundColor(backgroundColor);
            }

            // A null or empty name loads nothing. A bitmap is loaded only when none is cached or
            // the name changed, so a size change with the same name keeps the old bitmap.
            if (getDrawable() != null && !getDrawable().equals("")) {
                if(backgroundBitmap==null || !getDrawable().equals(lastDrawable)) {
                    // The bitmap is requested at the final measured size, so its dimensions depend
                    // on the pass that first loaded it.
                    Bitmap bm = AppSession.getInstance().getNetwork().loadBitmap(getDrawable(), finalWidthSize, finalHeightSize);
                    setBackgroundBitmap(bm);
                    // Unlike the colour, the bitmap becomes this view's own background.
                    setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
                    lastDrawable = getDrawable();
                }
            }
        } catch (PanelException e) {
        }

    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        try {
            // Super runs first, so the scroll is applied before the config store is told the panel
            // scrolled.
            super.onScrollChanged(l, t, oldl, oldt);
            Preferences.getConfigStore().onPanelScrolled();
        } catch (PanelException e) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (scrollingEnabled) {
                if (super.onTouchEvent(ev)) {
                    return true;
                }
            }
        } catch (PanelException e) {
        }
        return false;
    }

    @Override
    public boolean isWrapContentHeight() {
        try {
            return this.panelView.isWrapContentHeight();
        } catch (PanelException e) {
            return false;
        }
    }

    /**
     * Only stores the bitmap; the visible background changes only when onMeasure wraps it in a
     * BitmapDrawable.
     */
    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        try {
            this.backgroundBitmap = backgroundBitmap;
        } catch (PanelException e) {
        }
    }

    @Override
    public void setBackgroundColor(Integer backgroundColor) {
        try {
            if (panelView instanceof BackgroundStyle) {
                ((BackgroundStyle) panelView).setBackgroundColor(backgroundColor);
            }
        } catch (PanelException e) {
        }
    }

    @Override
    public void setBackgroundImage(String bgi) {
        try {
            if (panelView instanceof BackgroundStyle) {
                ((BackgroundStyle) panelView).setBackgroundImage(bgi);
            }
        } catch (PanelException e) {
        }
    }

    @Override
    public void setBorderAttributes(BorderSpec borderSpec) {
        try {
            if (borderTarget == null) {
                return;
            }
            borderTarget.setBorderAttributes(borderSpec);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        try {
            this.backgroundColor = color;
        } catch (PanelException e) {
        }
    }

    @Override
    public void setComponentBackgroundDrawable(String bgd) {
        try {
            setDrawable(bgd);
        } catch (PanelException e) {
        }

    }

    @Override
    public void setComponentInnerAlignment(String a) {
        try {
            this.panelView.setComponentInnerAlignment(a);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setComponentVerticalAlignment(String a) {
        try {
            this.panelView.setComponentVerticalAlignment(a);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean fixedChildren) {
        try {
            this.panelView.setContainsAbsolutePositionChildren(fixedChildren);
        } catch (PanelException e) {
        }
    }

    public void setDrawable(String drawable) {
        try {
            this.drawable = drawable;
        } catch (PanelException e) {
        }
    }

    @Override
    public void setFixedHeight(int h) {
        try {
            this.panelView.setFixedHeight(h);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setFixedWidth(int w) {
        try {
            this.panelView.setFixedWidth(w);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setHeightPercentage(float per) {
        try {
            this.panelView.setHeightPercentage(per);
        } catch (PanelException e) {
        }
    }


    @Override
    public void setOnLoadEffectExecuted(boolean b) {
        try {
            this.panelView.setOnLoadEffectExecuted(b);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setPanelView(ComponentView mainPanel) {
        try {
            this.panelView = mainPanel;
            if (mainPanel instanceof BorderAttributeTarget) {
                this.borderTarget = (BorderAttributeTarget) mainPanel;
            }
            addView((View) mainPanel);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setScrollingEnabled(boolean b) {
        try {
            this.scrollingEnabled = b;
        } catch (PanelException e) {
        }
    }


    @Override
    public void setWidthPercentage(float per) {
        try {
            this.panelView.setWidthPercentage(per);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setxPosition(int x) {
        try {
            this.panelView.setxPosition(x);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setyPosition(int y) {
        try {
            this.panelView.setyPosition(y);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setPosition(float ap, float af, float pp, float pf, int zi, ComponentLayout.PositionType pt) {
        try {
            this.panelView.setPosition(ap, af, pp, pf, zi, pt);
        } catch (PanelException e) {
        }
    }


    @Override
    public void setInsets(float top, float  w, float bottom, float  h) {
        try {
            this.panelView.setInsets(top, w, bottom, h);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setPaddingValues(float left, float top, float right, float bottom) {
        try {
            this.panelView.setPaddingValues(left, top, right, bottom);
        } catch (PanelException e) {
        }
    }

    @Override
    public void setSpacing(int width, int height) {
        if (panelView instanceof DimensionListener) {
            ((DimensionListener) panelView).setSpacing(width, height);
        }
    }

    @Override
    public void setAlignment(int alignment) {
        if (panelView instanceof DimensionListener) {
            ((DimensionListener) panelView).setAlignment(alignment);
        }
    }
}
