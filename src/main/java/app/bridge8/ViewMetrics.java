/*
 * Static helpers that turn the screen sizes held in VTAbstractActivity's static fields, and the
 * height of a stored primary view, into usable height and width. setPrimaryView and
 * setSecondaryView store the views that the height methods and getSecondaryView read; an unset
 * primary view counts as height 0. updateScreenHeight can also overwrite
 * VTAbstractActivity.screenHeight, which changes what getUsableHeight returns on later calls. The
 * height calculations branch on whether the API level is at least 19.
 */
package app.bridge8;

import android.os.Build;
import android.view.View;

import net.dorlevan.VTAbstractActivity;

import app.core2.AppSession;
import decode.StringDecoderB;
import decode.StringDecoderE;
import app.strings.StringHelper;
import tables.StringTableG;
import tables.StringTableM;

public class ViewMetrics {
    public static View primaryView;
    public static View secondaryView;

    /**
     * From API 19 on, the full screen height is returned; below it, the larger of screen minus
     * status bar and the primary view's height. For example, 1280, 50 and 1200 give max(1230,
     * 1200) = 1230.
     */
    public static int getUsableHeight() {
        int height = 0;
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                return VTAbstractActivity.screenHeight;
            }
            height = Math.max(VTAbstractActivity.screenHeight - VTAbstractActivity.statusBarHeight,
                    primaryView == null ? 0 : primaryView.getHeight());
        } catch (BridgeErrorF ignored) {}
        return height;
    }

    public static int updateScreenHeight() {
        try {
            // The decoded values below are built and then discarded.
            int seed = StringTableM.seed();
            StringTableM.decode(75, 3, seed * 3 % seed != 0 ? StringHelper.decode("", 43) : "");
            StringBuilder builder = new StringBuilder();
            int seed1 = StringTableM.seed();
            builder.append(StringTableM.decode(32, 1,
                    seed1 * 3 % seed1 == 0 ? "" : StringDecoderE.decode(88, "")))
                    .append(VTAbstractActivity.screenHeight).toString();
            int seed2 = StringTableM.seed();
            StringTableM.decode(79, 3, seed2 * 4 % seed2 != 0 ? StringDecoderB.decode("", 9, 40) : "");
            StringBuilder builder1 = new StringBuilder();
            int seed3 = StringTableM.seed();
            builder1.append(StringTableM.decode(85, 4,
                    seed3 * 2 % seed3 != 0 ? StringTableM.decode(90, 86, "")
                    : "")).append(VTAbstractActivity.statusBarHeight).toString();
            int seed4 = StringTableM.seed();
            StringTableM.decode(119, 4,
                    seed4 * 5 % seed4 != 0 ? StringDecoderB.decode("", 42, 120) : "");
            StringBuilder builder2 = new StringBuilder();
            int seed5 = StringTableM.seed();
            builder2.append(StringTableM.decode(44, 5,
                    seed5 * 3 % seed5 != 0 ? StringTableG.decode(27, 12, "") : ""))
                    .append(VTAbstractActivity.screenHeight - VTAbstractActivity.statusBarHeight).toString();
            // Takes the larger side of the primary view, so orientation does not matter; it is 0
            // when no view is set or the view is not yet measured.
            int max = primaryView == null ? 0 : Math.max(primaryView.getHeight(), primaryView.getWidth());
            // In display mode 5 with a measured view, screenHeight is rewritten as status bar plus
            // that side. For example, status 50 and a 1080x1920 view set screenHeight to 1970 and
            // return 1920.
            if (max != 0 && AppSession.getInstance().getDisplayMode() == 5) {
                VTAbstractActivity.screenHeight = VTAbstractActivity.statusBarHeight + max;
                return max;
            }
            // From API 19 on, the view is ignored; for example, 1280 - 50 = 1230.
            if (Build.VERSION.SDK_INT >= 19) {
                return VTAbstractActivity.screenHeight - VTAbstractActivity.statusBarHeight;
            }
            // Below API 19, a primary view taller than screen minus status bar wins.
            return Math.max(VTAbstractActivity.screenHeight - VTAbstractActivity.statusBarHeight,
                    primaryView == null ? 0 : primaryView.getHeight());
        } catch (BridgeErrorF e) {
            return 0;
        }
    }

    public static int getBaseWidth() {
        // Returned as stored, with no status bar or view adjustment.
        return VTAbstractActivity.screenWidth;
    }

    public static View getSecondaryView() {
        return secondaryView;
    }

    public static void setPrimaryView(View view) {
        ViewMetrics.primaryView = view;
    }

    public static void setSecondaryView(View view) {
        ViewMetrics.secondaryView = view;
    }
}
