package app.bitmap.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes, unit conversions and default border metrics for the app's views, and the hooks that its
 * layouts call before they measure.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Density-independent pixels to pixels. */
    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Scaled pixels (text sizes) to pixels. */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** The width of the app's window area in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height of the app's window area in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The whole display's width in pixels, system bars included. */
    public static int getScreenWidthPixels(Context context) {
        return realMetrics(context).widthPixels;
    }

    /** The whole display's height in pixels, system bars included. */
    public static int getScreenHeightPixels(Context context) {
        return realMetrics(context).heightPixels;
    }

    /** The shorter side of the screen in pixels. */
    public static int getScreenSize(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static float getBorderWidth(Context context) {
        return toPixels(context, 1f);
    }

    public static float getFocusBorderWidth(Context context) {
        return toPixels(context, 2f);
    }

    public static float getStrokeWidth(Context context) {
        return toPixels(context, 1f);
    }

    public static float getCornerRadius(Context context) {
        return toPixels(context, 4f);
    }

    /** Lays a container out again once its attributes have changed. */
    public static void updateView(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /* Hooks the layouts call at the start of onMeasure; they need nothing done here. */
    public static void prepareView(View view) {
    }

    public static void prepareMeasure(View view) {
    }

    public static void prepare(View view) {
    }

    public static void prepareForMeasure(View view) {
    }

    public static void beforeMeasure(View view) {
    }

    public static void trackView(View view) {
    }

    public static void register(View view) {
    }

    /** Draws the screenshot that ScreenState keeps over the whole canvas (the status bar's layout draws it). */
    public static void drawScreenshot(Canvas canvas) {
        Bitmap screenshot = ScreenState.getInstance().getScreenshot();
        if (screenshot != null) {
            canvas.drawBitmap(screenshot, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return context.getResources().getDisplayMetrics();
        }
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
