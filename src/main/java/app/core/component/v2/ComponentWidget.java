/*
 * A checkable view whose indicator and state drawing come from subclasses. createIndicator
 * delegates to createCheckboxView, and showState picks showCheckedState or showUncheckedState by
 * the flag.
 */
package app.core.component.v2;

import android.content.Context;
import android.view.View;

import app.core.ui.checkable.CheckableView;

/** A checkable control whose indicator shows a checked and an unchecked state (a checkbox). */
public abstract class ComponentWidget extends CheckableView {

    public ComponentWidget(Context context) {
        super(context);
    }

    public abstract void showCheckedState();

    public abstract void showUncheckedState();

    public abstract View createCheckboxView();

    @Override
    protected View createIndicator() {
        return createCheckboxView();
    }

    @Override
    protected void showState(boolean checked) {
        // Exactly one of the two hooks runs per call, so each must fully draw its own state.
        if (checked) {
            showCheckedState();
        } else {
            showUncheckedState();
        }
    }
}
