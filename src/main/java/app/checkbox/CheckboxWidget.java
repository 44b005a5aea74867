/*
 * Wraps a CheckboxView in a ComponentWidget and forwards color, border and check-state calls to
 * it. checkboxView is null until createCheckboxView runs, so each forwarding method needs that
 * call first. A null view raises a NullPointerException, which the WidgetException handlers do not
 * catch. The indicator is square and sized from the font size.
 */
package app.checkbox;

import android.content.Context;
import android.view.View;

import app.core.component.v2.ComponentWidget;

public class CheckboxWidget extends ComponentWidget {

    public CheckboxView checkboxView;

    public CheckboxWidget(final Context context) {
        super(context);
    }

    @Override
    public void showCheckedState() {
        try {
            checkboxView.showChecked();
        } catch (WidgetException ex) {
            //Nothing to do
        }
    }

    @Override
    public void showUncheckedState() {
        try {
            checkboxView.showUnchecked();
        } catch (WidgetException ex) {
            //Nothing to do
        }
    }

    public void setCheckColor(final int color) {
        try {
            this.checkboxView.setBackgroundCheckColor(color);
        } catch (WidgetException ex) {
            //Nothing to do
        }

    }

    @Override
    public int getIndicatorHeight() {
        // Font size times 1.2, truncated to an int, so 15 gives 18.
        try {
            return (int) (this.getFontSize()
                * 1.2f);
        } catch (WidgetException ex) {
            return 0;
        }
    }

    @Override
    public int getIndicatorWidth() {
        // Equal to the height, keeping the indicator square; CheckboxPresenter derives the default
        // border width from it.
        return this.getIndicatorHeight();
    }

    @Override
    public View createCheckboxView() {
        try {
            // Kept in checkboxView so the forwarding setters reach the same view that is returned.
            checkboxView = new CheckboxView(this.getContext());
            return checkboxView;
        } catch (WidgetException ex) {
            return null;
        }
    }

    public void setCheckBoxBorderColor(final int color) {
        try {
            this.checkboxView.setCheckboxBorderColor(color);
        } catch (WidgetException ex) {
            //Nothing to do
        }

    }

    public void setCheckboxBorder(final float width) {
        try {
            this.checkboxView.setCheckboxBorder(width);
        } catch (WidgetException ex) {
            //Nothing to do
        }

    }

    public void setIndicatorColor(final int color) {
        try {
            this.checkboxView.setIndicatorColor(color);
        } catch (WidgetException ex) {
            //Nothing to do
        }
    }

    @Override
    public void setInitialState(final boolean checked) {
        try {
            // Chooses the displayed state only; it forwards to showChecked or showUnchecked on the
            // view.
            if (checked) {
                showCheckedState();
            } else {
                showUncheckedState();
            }

        } catch (WidgetException ex) {
            //Nothing to do
        }
    }
}
