/*
 * Builds a horizontal row of an indicator view and a label. A click flips the checked flag through
 * setChecked, which redraws the indicator through showState and tells the listener only when the
 * value really changes. Subclasses supply the indicator, its size and the state hooks.
 */
package app.core.ui.checkable;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bitmap.cache.TextStyleUtils;
import app.ui.widget.ComponentLayout;

/**
 * A control with a check indicator before its text (a radio button, a checkbox, a toggle): a click turns it and
 * tells its listener; the kind of control gives the indicator's view, its size and how it shows each state.
 */
public abstract class CheckableView extends ComponentLayout implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableView view, boolean checked);
    }

    private final TextView label;
    private final View indicator;
    private OnCheckedChangeListener listener;
    private boolean checked;
    /**
     * Starts as a new TextView's default text size, which getTextSize reports in pixels;
     * setFontSize later stores whatever size it is given.
     */
    private float fontSize = new TextView(getContext()).getTextSize();

    public CheckableView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // createIndicator and the size getters run inside this constructor, before any subclass
        // fields are initialised.
        indicator = createIndicator();
        label = new TextView(context);
        addView(indicator, new LayoutParams(getIndicatorWidth(), getIndicatorHeight()));
        // Zero width with weight 1 lets the label take the width the indicator leaves.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(this);
    }

    protected abstract View createIndicator();

    protected abstract void showState(boolean checked);

    public abstract void setInitialState(boolean checked);

    public abstract int getIndicatorWidth();

    public abstract int getIndicatorHeight();

    @Override
    public void onClick(View view) {
        toggle();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        // Setting the current value again does nothing, so the listener hears only real changes.
        if (value == checked) {
            return;
        }
        // Stored first so that showState and the listener read the new value from isChecked.
        checked = value;
        showState(value);
        if (listener != null) {
            listener.onCheckedChanged(this, value);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    // "right" puts the indicator after the text; else it stands before it.
    public void setIndicatorPosition(String position) {
        removeView(indicator);
        // With only the label left in the row, index 1 places the indicator after it and index 0
        // before it; the sizes are asked for again.
        addView(indicator, "right".equalsIgnoreCase(position) ? 1 : 0,
                new LayoutParams(getIndicatorWidth(), getIndicatorHeight()));
    }

    public void setInitialChecked(Boolean value) {
        // Null counts as unchecked; this path calls setInitialState, not showState, and never
        // calls the listener.
        checked = value != null && value;
        setInitialState(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        label.setText(text);
    }

    public float getFontSize() {
        return fontSize;
    }

    // The text's size; the indicator is sized after it.
    public void setFontSize(float size) {
        fontSize = size;
        label.setTextSize(size);
        // New layout params so that the indicator takes the sizes the getters now give.
        indicator.setLayoutParams(new LayoutParams(getIndicatorWidth(), getIndicatorHeight()));
    }

    public void setFontColor(int color) {
        label.setTextColor(color);
    }

    public void setTextStyle(String fontName, String fontStyle, String fontWeight) {
        TextStyleUtils.applyTypeface(label, fontName, fontStyle, fontWeight);
    }

    public void setTextAlign(String align) {
        if ("center".equalsIgnoreCase(align)) {
            label.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ("right".equalsIgnoreCase(align)) {
            label.setGravity(Gravity.END);
        } else {
            label.setGravity(Gravity.START);
        }
    }
}
