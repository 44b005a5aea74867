/*
 * A CheckIndicator that shows its state through a RadioCircleView. createContentView builds the
 * circle and stores it in circleView, and the select and deselect overrides, the color setters and
 * setInitialState all pass their work to it, so they depend on createContentView having run. The
 * indicator is square, sized from the font size. A click only ever checks it; in the shown code,
 * unchecking comes through RadioGroupManager.
 */
package app.ui.radio;

import android.content.Context;
import android.view.View;

import app.core.ui.base.CheckIndicator;

public class RadioIndicatorView extends CheckIndicator {

    /**
     * Null until createContentView runs.
     */
    public RadioCircleView circleView;

    public RadioIndicatorView(Context context) {
        super(context);
    }

    // ---------------------------------------------------------------- overrides

    @Override
    public void selectIndicator() {
        try { circleView.select(); } catch (RenderException ignored) {}
    }

    @Override
    public void deselectIndicator() {
        try { circleView.deselect(); } catch (RenderException ignored) {}
    }

    @Override
    public int getIndicatorHeight() {
        try {
            // The indicator is 1.2 times the font size, and the int cast truncates: 20 gives 24,
            // and 13 gives 15.6, which becomes 15.
            return (int) (getFontSize() * 1.2f);
        } catch (RenderException ignored) { return 0; }
    }

    @Override
    public int getIndicatorWidth() {
        // Width equals height, so the circle view gets a square area.
        return getIndicatorHeight();
    }

    @Override
    public View createContentView() {
        try {
            circleView = new RadioCircleView(getContext());
            return circleView;
        } catch (RenderException ignored) { return null; }
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicking a button that is already checked keeps it checked, as a radio button
            // should.
            setChecked(true);
        } catch (RenderException ignored) {}
    }

    // ---------------------------------------------------------------- public setters

    public void setBackgroundRadioColor(int color) {
        try { circleView.setBackgroundRadioColor(color); } catch (RenderException ignored) {}
    }

    public void setIndicatorColor(int color) {
        try { circleView.setIndicatorColor(color); } catch (RenderException ignored) {}
    }

    @Override
    public void setInitialState(boolean checked) {
        try {
            // This changes only the drawing through the indicator methods and does not go through
            // setChecked.
            if (checked) selectIndicator();
            else deselectIndicator();
        } catch (RenderException ignored) {}
    }
}
