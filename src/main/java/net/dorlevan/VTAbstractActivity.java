package net.dorlevan;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

/**
 * Base of the app's screens: measures the screen when a screen is created and again when its layout is
 * refreshed (the window's size can change: multi-window, picture-in-picture), and turns the sizes that the
 * configuration gives (dp, or a percentage of the screen width) into pixels. It holds the screen's
 * main-thread handler and whether the screen was created and waits for its first load. Each start of the screen
 * (and each restart after a resize) runs its flow, each stop stops its screen controller.
 */
public abstract class VTAbstractActivity extends AppCompatActivity {

    public static float density = 1f;
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean ready;
    /** The session state that the screen last launched for. */
    public int launchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        onScreenStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopController();
    }

    /** Runs the screen's flow for the session's state. */
    public abstract void onScreenStart();

    public abstract void stopController();

    /** Shows the screen's current page again. */
    public abstract void refreshScreen();

    /** The name of the page that the screen shows. */
    public abstract String getScreenName();

    /** Whether the session's user is logged in. */
    public abstract boolean isLoggedIn();

    public void launchIntent(int state) {
        launchIntent(state, null);
    }

    /** Launches for the session's state: keeps the state and starts the given screen, if any. */
    public void launchIntent(int state, Intent intent) {
        launchState = state;
        if (intent != null) {
            startActivity(intent);
        }
    }

    /** Measures the screen again. */
    public void refreshLayout() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /** A percentage of the screen width, in pixels. */
    public static int percentToPixels(float percentage) {
        return (int) (screenWidth * percentage / 100f + 0.5f);
    }

    public static int toPixels(float percentage) {
        return percentToPixels(percentage);
    }

    public static int z(float percentage) {
        return percentToPixels(percentage);
    }

    /** The height under the status bar. */
    public static int getWindowHeight() {
        return screenHeight - statusBarHeight;
    }
}
