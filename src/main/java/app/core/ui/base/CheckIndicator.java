/*
 * Turns the checkable base's two hooks into three abstract ones: createContentView supplies the
 * indicator, and each state change calls selectIndicator or deselectIndicator.
 */
package app.core.ui.base;

import android.content.Context;
import android.view.View;

import app.core.ui.checkable.CheckableView;

/** A checkable control whose indicator is selected and deselected (a radio button). */
public abstract class CheckIndicator extends CheckableView {

    public CheckIndicator(Context context) {
        super(context);
    }

    public abstract void selectIndicator();

    public abstract void deselectIndicator();

    public abstract View createContentView();

    /**
     * Called from the base constructor, before this subclass's field initializers run.
     */
    @Override
    protected View createIndicator() {
        return createContentView();
    }

    @Override
    protected void showState(boolean checked) {
        if (checked) {
            selectIndicator();
        } else {
            deselectIndicator();
        }
    }
}
