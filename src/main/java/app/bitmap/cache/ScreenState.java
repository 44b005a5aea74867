/*
 * Holds one shared record of what the current screen shows: a screenshot with its title, subtitle,
 * footer, orientation, status bar tint, full-screen flag and pivot point, plus a background color
 * that only its own setter changes. updateState fills the screenshot fields in one call.
 * clearScreenshot drops the screenshot and asks the host activity's screen controller to hide it,
 * so bindHostActivity must first receive a VTCommonActivity. Two static helpers adjust the status
 * bar: one on API 23 and above, the other on API 19 and above.
 */
package app.bitmap.cache;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import net.dorlevan.VTCommonActivity;
import phrases.MessageTable;

public class ScreenState {

    /**
     * Created lazily by getInstance, and shared by every caller.
     */
    public static ScreenState instance;
    public Activity hostActivity;
    public String title;
    public String subtitle;
    public String footer;
    public Bitmap screenshot;
    public int orientation;
    public int statusBarTint;
    public int backgroundColor;
    public boolean fullScreen;
    public float pivotX, pivotY;

    public ScreenState() {

    }

    public static ScreenState getInstance() {

        try {
            if (ScreenState.instance == null) {
                ScreenState.instance = new ScreenState();
            }
            return ScreenState.instance;

        } catch (StatusBarException e) {
            return null;
        }
    }

    @TargetApi(23)
    public static void setLightStatusBar(View view, String appearance) {
        try {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Matching ignores case. An appearance that matches neither value, or an API level
                // below 23, leaves the view unchanged.
                if (appearance.equalsIgnoreCase(MessageTable.decode(5, 4, ""))) {
                    view.setSystemUiVisibility(0);
                } else if (appearance.equalsIgnoreCase(MessageTable.decode(3, 12, ""))) {
                    // Sets only the light status bar flag, which replaces any other visibility
                    // flags the view had.
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }

        } catch (StatusBarException e) {
            
        }
    }

    @TargetApi(19)
    public static void setTranslucentStatusBar(boolean translucent, Activity context) {
        try {

            // When translucent is false, nothing changes; this method never removes the
            // translucent flag.
            if (translucent && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                if (context == null) {
                    return;
                }

                Window w = context.getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

        } catch (StatusBarException e) {
            
        }
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public String getFooter() {
        return footer;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getStatusBarTint() {
        return statusBarTint;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void bindHostActivity(Activity activity) {
        try {

            // Only the first activity is kept; later calls leave the binding as it is, even with a
            // different activity.
            if (hostActivity == null) {
                hostActivity = activity;
            }

        } catch (StatusBarException e) {
            
        }
    }

    public void clearScreenshot(int animationResourceId) {
        try {

            // The bitmap is dropped before the controller call. A null host, or one that is not a
            // VTCommonActivity, throws from the cast, and only StatusBarException is caught.
            screenshot = null;
            ((VTCommonActivity) hostActivity).getScreenController().hideScreenshot(animationResourceId);

        } catch (StatusBarException e) {
            
        }
    }

    public void updateState(Bitmap bitmap, int statusBarTint, int orientation, float pivotX,
                            float pivotY, boolean fullScreen, String title, String subtitle,
                            String footer) {

        // A null bitmap leaves every field, including the previous screenshot, unchanged.
        if (bitmap == null) {
            return;
        }

        try {

            this.screenshot = bitmap;
            this.statusBarTint = statusBarTint;
            this.orientation = orientation;
            this.fullScreen = fullScreen;
            this.footer = footer;
            this.title = title;
            this.subtitle = subtitle;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        } catch (StatusBarException e) {
            
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        try {

            this.backgroundColor = backgroundColor;

        } catch (StatusBarException e) {
            
        }
    }
}
