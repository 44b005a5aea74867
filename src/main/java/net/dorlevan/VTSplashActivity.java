/*
 * A splash screen that inflates a layout whose id it gets from the app session. On creation and on
 * each resume it measures how far the content view's bottom sits above the bottom of the default
 * display, plus the visible frame's top offset. The gap is never negative. It is zero when there
 * is no window or the frame top is zero. After any exception it is logged at error level and falls
 * back to zero.
 */
package net.dorlevan;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.strings.StringHelper;

import decoding.StringDecoderB;
import decoding.StringDecoderE;

import tables.StringTableGA;

import text.StringDecoder;
import text.StringTableA;
import text.StringTableG;
import text.StringTableJ;
import text.StringTableM;

import app.core2.SessionException;
import app.core2.AppSession;
import app.events.EventDispatcher;
import app.codec.LogLevel;

public class VTSplashActivity extends Activity {

    /**
     * Computes how far the content view ends above the bottom of the display.
     */
    public void logWindowMetrics() {
        int seed = StringDecoder.seed();
        StringDecoder.decode(seed * 3 % seed != 0 ? StringTableJ.decode("", 89, 5) : "", 14, 3);
        int seed2 = StringDecoder.seed();
        StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringTableJ.decode("", 125, 103) : "", 27, 4);
        // Only the branch with a nonzero frame top changes this value, so every other path leaves
        // it at zero.
        int heightDiff = 0;
        try {
            Rect rect = new Rect();
            Window window = getWindow();
            if (window != null) {
                // Fills rect with the part of the window still visible on screen; its top is the
                // offset added to the gap below.
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                if (rect.top == 0) {
                    int seed3 = StringDecoder.seed();
                    StringDecoder.decode(seed3 * 5 % seed3 == 0 ? "" : StringHelper.transform("", 85), 68, 4);
                    int seed4 = StringDecoder.seed();
                    StringDecoder.decode(seed4 * 5 % seed4 == 0 ? "" : StringHelper.transform("", 40), 89, 5);
                } else {
                    View contentView = window.findViewById(android.R.id.content);
                    int seed5 = StringDecoder.seed();
                    // The service name comes from a decode call and the result is cast to
                    // WindowManager. An unknown name gives null, and that, a wrong type or a
                    // missing content view all end in the catch below.
                    Display defaultDisplay = ((WindowManager) getSystemService(StringDecoder.decode(seed5 * 5 % seed5 == 0 ? "" : StringTableA.decode(83, 85, ""), 2, 4))).getDefaultDisplay();
                    // Example: display height 1920, content bottom 1800 and frame top 60 give
                    // (1920 - 1800) + 60 = 180.
                    heightDiff = (defaultDisplay.getHeight() - contentView.getBottom()) + rect.top;
                    int seed6 = StringDecoder.seed();
                    StringDecoder.decode(seed6 * 2 % seed6 == 0 ? "" : StringDecoderB.decode("", 102, 2), 100, 4);
                    StringBuilder sb = new StringBuilder();
                    int seed7 = StringDecoder.seed();
                    StringBuilder sb2 = sb.append(StringDecoder.decode(seed7 * 2 % seed7 != 0 ? StringTableG.decode(60, 54, "") : "", 10, 5)).append(defaultDisplay.getHeight());
                    int seed8 = StringDecoder.seed();
                    StringBuilder sb3 = sb2.append(StringDecoder.decode(seed8 * 2 % seed8 != 0 ? StringDecoderE.decode(47, "") : "", 125, 3)).append(contentView.getBottom());
                    int seed9 = StringDecoder.seed();
                    sb3.append(StringDecoder.decode(seed9 * 4 % seed9 != 0 ? StringDecoderB.decode("", 115, 121) : "", 31, 4)).append(rect.top).toString();
                    int seed10 = StringDecoder.seed();
                    StringDecoder.decode(seed10 * 2 % seed10 != 0 ? StringTableGA.decode(50, "") : "", 87, 4);
                    StringBuilder sb4 = new StringBuilder();
                    int seed11 = StringDecoder.seed();
                    sb4.append(StringDecoder.decode(seed11 * 5 % seed11 == 0 ? "" : StringDecoderE.decode(107, ""), 60, 5)).append(heightDiff).toString();
                    // A content view reaching past the display bottom would make the sum negative,
                    // so the value is clamped to zero here.
                    if (heightDiff < 0) {
                        int seed12 = StringDecoder.seed();
                        StringDecoder.decode(seed12 * 4 % seed12 != 0 ? StringTableG.decode(93, 18, "") : "", 12, 1);
                        StringBuilder sb5 = new StringBuilder();
                        int seed13 = StringDecoder.seed();
                        sb5.append(StringDecoder.decode(seed13 * 2 % seed13 == 0 ? "" : StringDecoder.decode("", 39, 57), 103, 5)).append(heightDiff).append("").toString();
                        heightDiff = 0;
                    }
                }
            } else {
                int seed14 = StringDecoder.seed();
                StringDecoder.decode(seed14 * 2 % seed14 == 0 ? "" : StringTableJ.decode("", 110, 112), 76, 5);
                int seed15 = StringDecoder.seed();
                StringDecoder.decode(seed15 * 2 % seed15 == 0 ? "" : StringDecoder.decode("", 122, 17), 18, 5);
            }
        } catch (Exception e) {
            // Any exception while measuring, such as from a null content view, is reported to the
            // event dispatcher at error level, and the gap is reset to zero.
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            int seed16 = StringDecoder.seed();
            StringDecoder.decode(seed16 * 2 % seed16 != 0 ? StringTableGA.decode(57, "") : "", 62, 4);
            int seed17 = StringDecoder.seed();
            StringDecoder.decode(seed17 * 2 % seed17 == 0 ? "" : StringDecoderB.decode("", 72, 4), 71, 4);
            heightDiff = 0;
        }
        int seed18 = StringDecoder.seed();
        StringDecoder.decode(seed18 * 4 % seed18 != 0 ? StringHelper.transform("", 112) : "", 94, 3);
        StringBuilder sb6 = new StringBuilder();
        int seed19 = StringDecoder.seed();
        sb6.append(StringDecoder.decode(seed19 * 2 % seed19 != 0 ? StringTableG.decode(104, 41, "") : "", 92, 3)).append(heightDiff).toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            // Android requires the superclass onCreate to run before the activity sets up its
            // content.
            super.onCreate(bundle);
            int seed = StringTableJ.seed();
            StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(103, ""), 5, 14);
            int seed2 = StringTableJ.seed();
            StringTableJ.decode(seed2 * 4 % seed2 == 0 ? "" : StringTableG.decode(42, 37, ""), 4, 91);
            AppSession session = AppSession.getInstance();
            int seed3 = StringTableJ.seed();
            String resourceName = StringTableJ.decode(seed3 * 5 % seed3 == 0 ? "" : StringTableGA.decode(90, ""), 1, 24);
            int seed4 = StringTableJ.seed();
            // getResourceId takes the decoded resource name and a second decoded argument and
            // returns a boxed id. Its intValue goes to setContentView, so the measurement that
            // follows runs against the inflated layout.
            setContentView(session.getResourceId(resourceName, StringTableJ.decode(seed4 * 2 % seed4 != 0 ? StringTableM.decode(81, 102, "") : "", 3, 21)).intValue());
            logWindowMetrics();
        } catch (SessionException ex) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Repeats the measurement after super.onResume each time the activity comes back to
            // the foreground.
            logWindowMetrics();
        } catch (SessionException ex) {
        }
    }
}
