/*
 * A LinearLayout that first draws normally, then paints the screenshot held by ScreenState over
 * its own content when one is stored. It ends quietly on a ServiceException.
 */
package net.dorlevan;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core2.ServiceException;
import app.bitmap.cache.ScreenState;
import app.bitmap.cache.ActivityUtils;

public class VTStatusLinearLayout extends LinearLayout {
    public VTStatusLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // The null check skips the extra drawing when no screenshot is stored.
            if (ScreenState.getInstance().getScreenshot() != null) {
                ActivityUtils.drawScreenshot(canvas);
            }
        } catch (ServiceException e) {
        }
    }
}
