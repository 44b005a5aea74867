package app.ui.base;

import android.content.Context;
import android.widget.Switch;

/** The switch that toggle components are drawn with. */
public class ToggleBase extends Switch {
    public ToggleBase(Context context) {
        super(context);
    }
}
