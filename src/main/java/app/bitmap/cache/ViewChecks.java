package app.bitmap.cache;

import android.view.View;
import android.view.ViewParent;
import app.guard.zeta.CustomView;

/**
 * Utility for checking view types.
 */
public final class ViewChecks {

    public static final ViewChecks INSTANCE;

    static {
        ViewChecks checks = null;
        try {
            checks = new ViewChecks();
        } catch (BitmapStall e) {
        }
        INSTANCE = checks;
    }

    public final boolean isInCustomView(View view) {
        if (view == null) return false;
        try {
            ViewParent parent = view.getParent();
            return hasCustomParent(parent);
        } catch (BitmapStall e) {
            return false;
        }
    }

    public final boolean isCustomView(View view) {
        if (view == null) return false;
        try {
            if (view instanceof CustomView) return true;
        } catch (BitmapStall e) {
        }
        return false;
    }

    public final boolean hasCustomParent(ViewParent parent) {
        if (parent == null) return false;
        try {
            View v = (View) parent;
            if (isCustomView(v)) return true;

            return false;
        } catch (BitmapStall e) {
            return false;
        }
    }
}
