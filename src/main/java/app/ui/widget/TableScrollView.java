/*
 * Wraps one table component in a vertically scrolling NestedScrollView and forwards almost every
 * layout, position and styling call of ComponentView to that table. The effect names, the on-load
 * flag and the scrolling switch are kept on this wrapper instead. The forwarding calls dereference
 * tableView, which starts null, so setTableView has to run before any of them or before measuring.
 * Getters fall back to 0, false or null when the table throws TableException, and setters drop it.
 * onMeasure sizes the wrapper from the table's measured size, touch handling is gated by
 * scrollingEnabled, and each scroll change notifies the Preferences singleton.
 */
package app.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.bitmap.cache.ActivityUtils;
import app.prefs.Preferences;

public class TableScrollView extends NestedScrollView implements ComponentView, ScrollableView {

    /**
     * Set by setTableView, which also adds it as a child; onMeasure and setTableView cast it to
     * View, so any value placed here must also be a View.
     */
    public ComponentView tableView;

    /**
     * Effect names live on the wrapper, not the table; setEffects writes both, and they stay null
     * until it is called.
     */
    public String onLoadEffect = null;
    public String onCallEffect = null;
    /**
     * Starts false and is changed only by setOnLoadEffectExecuted or by writing the public field
     * directly.
     */
    public boolean onLoadEffectDone = false;
    /**
     * When false, onInterceptTouchEvent and onTouchEvent return false without reaching the
     * NestedScrollView handlers, so the view neither scrolls nor consumes touches.
     */
    public boolean scrollingEnabled = true;

    /**
     * Only a Context constructor exists, so layout inflation, which calls the two-argument
     * constructor, cannot create this view; the table is attached afterwards with setTableView.
     */
    public TableScrollView(Context context) {
        super(context);
    }

    /**
     * Forwards to the table; if it throws TableException the call simply has no effect.
     */
    @Override
    public void cancelMovement() {
        try {
            tableView.cancelMovement();
        } catch (TableException e) {

        }
    }

    /**
     * The four offsets reach the table unchanged; this wrapper keeps no position of its own.
     */
    @Override
    public void moveTo(float tableMoveLeft, float tableMoveRight, float tableMoveLeftPercentage, float tableMoveRightPercentage) {
        try {
            StringBuilder moveToParams = new StringBuilder();
            moveToParams.append("").append(tableMoveLeft).append("").append(tableMoveRight).append("").append(tableMoveLeftPercentage).append("").append(tableMoveRightPercentage).append("");
            tableView.moveTo(tableMoveLeft, tableMoveRight, tableMoveLeftPercentage, tableMoveRightPercentage);
        } catch (TableException e) {

        }
    }

    /**
     * Falls back to false on TableException, the same answer as a table with no absolutely
     * positioned children.
     */
    @Override
    public boolean hasAbsolutePositionChildren() {
        try {
            return tableView.hasAbsolutePositionChildren();
        } catch (TableException e) {
            return false;
        }
    }

    /**
     * This and the other size and position getters return the table's value, or 0 when it throws
     * TableException, so a failure reads the same as a real zero.
     */
    @Override
    public float getAleftFixed() {
        try {
            return tableView.getAleftFixed();
        } catch (TableException e) {
            return 0f;
        }
    }

    @Override
    public float getAleftPercentage() {
        try {
            return tableView.getAleftPercentage();
        } catch (TableException e) {
            return 0f;
        }
    }

    @Override
    public float getAtopFixed() {
        try {
            return tableView.getAtopFixed();
        } catch (TableException e) {
            return 0f;
        }
    }

    @Override
    public float getAtopPercentage() {
        try {
            return tableView.getAtopPercentage();
        } catch (TableException e) {
            return 0f;
        }
    }

    @Override
    public int getFixedHeight() {
        try {
            return tableView.getFixedHeight();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getFixedWidth() {
        try {
            return tableView.getFixedWidth();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public float getHeightPercentage() {
        try {
            return tableView.getHeightPercentage();
        } catch (TableException e) {
            return 0f;
        }
    }

    /**
     * Margins and paddings are the table's, not this scroll view's own Android padding; onMeasure
     * subtracts the value from getMeasuredBottomPadding.
     */
    @Override
    public int getMeasuredBottomMargin() {
        try {
            return tableView.getMeasuredBottomMargin();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredBottomPadding() {
        try {
            return tableView.getMeasuredBottomPadding();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredLeftMargin() {
        try {
            return tableView.getMeasuredLeftMargin();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredLeftPadding() {
        try {
            return tableView.getMeasuredLeftPadding();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredRightMargin() {
        try {
            return tableView.getMeasuredRightMargin();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredRightPadding() {
        try {
            return tableView.getMeasuredRightPadding();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredTopMargin() {
        try {
            return tableView.getMeasuredTopMargin();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getMeasuredTopPadding() {
        try {
            return tableView.getMeasuredTopPadding();
        } catch (TableException e) {
            return 0;
        }
    }

    /**
     * Read straight from the wrapper fields, so no forwarding or fallback is needed.
     */
    @Override
    public String getOnCallEffect() {
        return this.onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return this.onLoadEffect;
    }

    /**
     * Unlike the numeric getters, the fallback here is null, so callers must handle a missing
     * position type.
     */
    @Override
    public LayoutComponent.PositionType getPositionType() {
        try {
            return tableView.getPositionType();
        } catch (TableException e) {
            return null;
        }
    }

    @Override
    public float getWidthPercentage() {
        try {
            return tableView.getWidthPercentage();
        } catch (TableException e) {
            return 0f;
        }
    }

    /**
     * Returns the wrapped table itself, or null before setTableView has run.
     */
    public ComponentView gettableView() {
        return this.tableView;
    }

    @Override
    public int getxPosition() {
        try {
            return tableView.getxPosition();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getyPosition() {
        try {
            return tableView.getyPosition();
        } catch (TableException e) {
            return 0;
        }
    }

    @Override
    public int getzIndex() {
        try {
            return tableView.getzIndex();
        } catch (TableException e) {
            return 0;
        }
    }

    /**
     * Stores both names on the wrapper only; nothing is forwarded to the table.
     */
    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        try {
            this.onLoadEffect = onLoadEffect;
            this.onCallEffect = onCallEffect;
        } catch (TableException e) {

        }
    }

    /**
     * Padding is handed to the table; this view's own Android padding is not changed here.
     */
    @Override
    public void setPaddingValues(float fixedLeft, float fixedBottom, float fixedRight, float fixedTop) {
        try {
            tableView.setPaddingValues(fixedLeft, fixedBottom, fixedRight, fixedTop);
        } catch (TableException e) {

        }
    }

    /**
     * Not intercepting while scrolling is disabled leaves drag gestures to the children instead of
     * turning them into scrolls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Don't do anything with touches if scrolling is disabled
            if (scrollingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
            return false;
        } catch (TableException e) {
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // A GONE view takes no space, so the table is not measured at all and the wrapper
            // reports 0 by 0.
            if (getVisibility() == GONE) {
                setMeasuredDimension(0, 0);
                return;
            }
            // Measurement descriptions are built but not used
            StringBuilder measureSpecDesc = new StringBuilder();
            measureSpecDesc.append(getTag()).append("").append(widthMeasureSpec).append("").append(heightMeasureSpec).append("");
            ActivityUtils.prepareForMeasure(this);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            String widthModeDesc = ComponentUtils.flagName(widthMode);
            String heightModeDesc = ComponentUtils.flagName(heightMode);

            StringBuilder onMeasureDesc = new StringBuilder();
            onMeasureDesc.append(getTag()).append("").append(widthModeDesc).append("").append(widthSize).append("").append(heightModeDesc).append("").append(heightSize);
            // Keeps the offered height but replaces the parent's mode with AT_MOST before it is
            // passed to measureChild.
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);

            // The parent's width spec goes through unchanged, so the wrapper ends up as wide as
            // the table measured itself.
            measureChild((View) this.tableView, widthMeasureSpec, childHeightMeasureSpec);

            StringBuilder tableSizeDesc = new StringBuilder();
            tableSizeDesc.append(getTag()).append("").append(((View) tableView).getMeasuredWidth()).append("").append(((View) tableView).getMeasuredHeight());
            StringBuilder viewSizeDesc = new StringBuilder();
            viewSizeDesc.append(getTag()).append("").append(((View) tableView).getMeasuredWidth()).append("").append(((View) tableView).getMeasuredHeight() - getMeasuredBottomPadding());
            int measuredHeight = ((View) tableView).getMeasuredHeight();
            // The calculated height, so, at most the size provided. If the size provided is 0,
            // then keep the size of the contained table
            int heightToUse = (heightSize > measuredHeight || heightSize == 0 ? measuredHeight : heightSize);
            // The table's bottom padding, read through getMeasuredBottomPadding, is taken off the
            // chosen height, so 300 with a padding of 20 reports 280.
            setMeasuredDimension(((View) tableView).getMeasuredWidth(), heightToUse - getMeasuredBottomPadding());
        } catch (TableException e) {

        }
    }

    /**
     * Lets NestedScrollView update its own scroll state first, then reports the change to
     * Preferences without passing the offsets.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        try {
            super.onScrollChanged(l, t, oldl, oldt);
            Preferences.getInstance().notifyScrollChanged();
        } catch (TableException e) {

        }
    }

    /**
     * Returning false while disabled means this view does not consume the touch, so it is passed
     * on to the parent instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Don't do anything with touches if scrolling is disabled
            if (scrollingEnabled) {
                return super.onTouchEvent(event);
            }
            return false;
        } catch (TableException e) {
            return false;
        }
    }

    /**
     * Reads only the wrapper's flag; the table is not consulted.
     */
    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectDone;
    }

    /**
     * This and the following styling and sizing setters forward to the table and silently drop any
     * TableException.
     */
    @Override
    public void setComponentBackgroundColor(Integer argb) {
        try {
            tableView.setComponentBackgroundColor(argb);
        } catch (TableException e) {

        }
    }

    @Override
    public void setComponentBackgroundDrawable(String imagePath) {
        try {
            tableView.setComponentBackgroundDrawable(imagePath);
        } catch (TableException e) {

        }
    }

    @Override
    public void setComponentInnerAlignment(String innerAlignment) {
        try {
            tableView.setComponentInnerAlignment(innerAlignment);
        } catch (TableException e) {

        }
    }

    @Override
    public void setComponentVerticalAlignment(String verticalAlignment) {
        try {
            tableView.setComponentVerticalAlignment(verticalAlignment);
        } catch (TableException e) {

        }
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean containFlag) {
        try {
            tableView.setContainsAbsolutePositionChildren(containFlag);
        } catch (TableException e) {

        }
    }

    /**
     * The fixed height is set on the table, not on this view; the wrapper's own height still comes
     * from onMeasure.
     */
    @Override
    public void setFixedHeight(int height) {
        try {
            tableView.setFixedHeight(height);

        } catch (TableException e) {

        }
    }

    @Override
    public void setFixedWidth(int width) {
        try {
            tableView.setFixedWidth(width);
        } catch (TableException e) {

        }
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        try {
            tableView.setHeightPercentage(heightPercentage);
        } catch (TableException e) {

        }
    }

    /**
     * Only the wrapper's flag changes; the table is not told.
     */
    @Override
    public void setOnLoadEffectExecuted(boolean value) {
        try {
            this.onLoadEffectDone = value;
        } catch (TableException e) {

        }
    }

    /**
     * Takes effect on the next touch event, since both touch handlers read the field each time.
     */
    @Override
    public void setScrollingEnabled(boolean enabled) {
        try {
            this.scrollingEnabled = enabled;
        } catch (TableException e) {

        }
    }

    /**
     * Should run once: NestedScrollView hosts a single direct child, so adding a second table
     * throws, and a table that is not a View fails the cast.
     */
    public void setTableView(ComponentView table) {
        try {
            tableView = table;
            addView((View) table);
        } catch (TableException e) {

        }
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        try {
            tableView.setWidthPercentage(widthPercentage);
        } catch (TableException e) {

        }
    }

    /**
     * The coordinates are stored on the table; this view is not moved here.
     */
    @Override
    public void setxPosition(int x) {
        try {
            tableView.setxPosition(x);
        } catch (TableException e) {

        }
    }

    @Override
    public void setyPosition(int y) {
        try {
            tableView.setyPosition(y);
        } catch (TableException e) {

        }
    }

    /**
     * All six values, including the z-index and position type, are forwarded unchanged to the
     * table.
     */
    @Override
    public void setPosition(float aleftPercentage, float atopPercentage, float adaptedWidthPercentage, float adaptedHeightPercentage, int zIndex, LayoutComponent.PositionType type) {
        try {
            tableView.setPosition(aleftPercentage, atopPercentage, adaptedWidthPercentage, adaptedHeightPercentage, zIndex, type);
        } catch (TableException e) {

        }
    }

    /**
     * The parent table's measured size and the percentage offsets are passed through unchanged, so
     * the table computes its own bounds.
     */
    @Override
    public void setBounds(float measuredWidthOfFatherTable, float measuredHeightOfFatherTable, float aleftPercentage, float atopPercentage) {
        try {
            tableView.setBounds(measuredWidthOfFatherTable, measuredHeightOfFatherTable, aleftPercentage, atopPercentage);
        } catch (TableException e) {

        }
    }
}
