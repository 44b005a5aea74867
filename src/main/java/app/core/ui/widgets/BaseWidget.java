package app.core.ui.widgets;

import android.content.Context;
import android.view.View;

import app.core.ui.checkable.CheckableView;

/** A checkable control whose indicator shows an on and an off state (a toggle). */
public abstract class BaseWidget extends CheckableView {

    public BaseWidget(Context context) {
        super(context);
    }

    public abstract void showOnState();

    public abstract void showOffState();

    public abstract View createIndicatorView();

    @Override
    protected View createIndicator() {
        return createIndicatorView();
    }

    @Override
    protected void showState(boolean checked) {
        if (checked) {
            showOnState();
        } else {
            showOffState();
        }
    }
}
