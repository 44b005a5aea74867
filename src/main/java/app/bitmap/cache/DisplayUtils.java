/*
 * Measures the device display for layout work: the usable size, the full physical size, and from
 * their difference the navigation bar and status bar sizes. getNavigationBarSize and
 * getStatusBarHeight both call getRealScreenSize, which picks a platform API by SDK level and
 * falls back to reflection on older releases. The system service name and resource names are
 * produced at runtime by the table decoders instead of being written as literals. Caught failures
 * are logged or swallowed, leaving callers with null, a partly filled point or zero.
 */
package app.bitmap.cache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import app.events.EventDispatcher;
import decode.NumberDecoder;
import decode.StringDecoderB;
import decode.StringDecoderE;
import app.codec.LogLevel;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import java.lang.reflect.InvocationTargetException;

public class DisplayUtils {

    /**
     * Returns the display size from Display.getSize, which leaves out system decorations such as
     * the navigation bar; returns null if a ValidationException is caught.
     */
    public static Point getScreenSize(Context context) {
        try {
            int seed = StringTableG.seed();
            Display display = ((WindowManager) context
                    .getSystemService(StringTableG.decode(76, 3, seed * 2 % seed != 0 ? StringTableJ.decode("", 123, 80) : "")))
                    .getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size;
        } catch (ValidationException ignored) {
        }
        return null;
    }

    /**
     * Takes the navigation bar size as the gap between real and usable size, checking width before
     * height; e.g. usable 1080x1920 and real 1080x2040 give 2040 - 1920 = 120. Returns 0 when
     * neither axis differs or a ValidationException is caught.
     */
    public static int getNavigationBarSize(Context context) {
        try {
            Point screenSize = getScreenSize(context);
            Point realScreenSize = getRealScreenSize(context);
            if (screenSize.x < realScreenSize.x) {
                return realScreenSize.x - screenSize.x;
            } else if (screenSize.y < realScreenSize.y) {
                return realScreenSize.y - screenSize.y;
            } else {
                return 0;
            }
        } catch (ValidationException ignored) {
        }
        return 0;
    }

    /**
     * Fills a Point with the full display size, system decorations included. SDK 17 and up use
     * getRealSize; SDK 14 to 16 call two Display methods by reflection, width first and then
     * height; below 14 the point stays at 0,0.
     */
    public static Point getRealScreenSize(Context context) {
        int seed = StringDecoder.seed();
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(seed * 2 % seed != 0 ? StringTableM.decode(80, 118, "") : "", 85, 4))).getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= 14) {
            // If the height call fails after the width call succeeded, x stays set while y remains
            // 0, and that partly filled point is still returned.
            try {
                int widthSeed = StringDecoder.seed();
                size.x = (Integer) Display.class.getMethod(StringDecoder.decode(widthSeed * 2 % widthSeed != 0 ? StringHelper.transform("", 124) : "", 95, 2)).invoke(display);
                int heightSeed = StringDecoder.seed();
                size.y = (Integer) Display.class.getMethod(StringDecoder.decode(heightSeed * 5 % heightSeed != 0 ? StringDecoderE.decode(69, "") : "", 69, 2)).invoke(display);
            } catch (IllegalAccessException e) {
                // Each reflection failure is logged at ERROR level; the decoder calls after the
                // log discard their results.
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                int firstSeed = StringDecoder.seed();
                StringDecoder.decode(firstSeed * 2 % firstSeed != 0 ? StringTableG.decode(64, 76, "") : "", 15, 1);
                int secondSeed = StringDecoder.seed();
                StringDecoder.decode(secondSeed * 5 % secondSeed != 0 ? StringDecoderE.decode(47, "") : "", 14, 4);
            } catch (InvocationTargetException e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                int firstSeed = StringDecoder.seed();
                StringDecoder.decode(firstSeed * 3 % firstSeed != 0 ? StringDecoderE.decode(40, "") : "", 8, 4);
                int secondSeed = StringDecoder.seed();
                StringDecoder.decode(secondSeed * 2 % secondSeed != 0 ? StringHelper.transform("", 20) : "", 75, 2);
            } catch (NoSuchMethodException e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                int firstSeed = StringDecoder.seed();
                StringDecoder.decode(firstSeed * 4 % firstSeed != 0 ? StringDecoderB.decode("", 1, 106) : "", 77, 2);
                int secondSeed = StringDecoder.seed();
                StringDecoder.decode(secondSeed * 5 % secondSeed != 0 ? NumberDecoder.decode("", 42) : "", 52, 5);
            }
        }
        return size;
    }

    /**
     * Estimates the status bar height in pixels. Once the decor view has been laid out, the result
     * is the real display height minus the decor view height; before layout that height is 0, so a
     * dimension resource looked up by name is used instead.
     */
    public static int getStatusBarHeight(Context context, Activity activity) {
        try {
            Point realScreenSize = getRealScreenSize(context);
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            if (activity.getWindow().getDecorView().getHeight() == 0) {
                Resources resources = activity.getResources();
                int nameSeed = StringTableM.seed();
                String identifierName = StringTableM.decode(84, 4, nameSeed * 4 % nameSeed != 0 ? StringTableM.decode(56, 68, "") : "");
                int typeSeed = StringTableM.seed();
                String identifierType = StringTableM.decode(116, 6, typeSeed * 3 % typeSeed != 0 ? StringTableG.decode(121, 42, "") : "");
                int packageSeed = StringTableM.seed();
                // The resource name, type and package all come from the decoder, and the
                // identifier is resolved against the activity's resources.
                int identifier = activity.getResources().getIdentifier(identifierName, identifierType, StringTableM.decode(4, 2, packageSeed * 4 % packageSeed == 0 ? "" : StringTableJ.decode("", 84, 35)));
                int dimensionPixelSize = resources.getDimensionPixelSize(identifier);
                String str = Build.MODEL;
                // A resource value above 125 px is replaced by the gap between real and usable
                // height, unless Build.MODEL equals the decoded model string.
                if (dimensionPixelSize > 125) {
                    int modelSeed = StringTableM.seed();
                    if (!str.equals(StringTableM.decode(112, 5, modelSeed * 4 % modelSeed != 0 ? StringTableG.decode(103, 78, "") : ""))) {
                        // certain size differences map to fixed heights
                        switch (realScreenSize.y - point.y) {
                            // A gap of 263 yields 96 and a gap of 311 yields 144; any other gap is
                            // returned as is. For example, real height 2340 minus usable 2077 is
                            // 263, so the method returns 96.
                            case 263:
                                return 96;
                            case 311:
                                return 144;
                            default:
                                return realScreenSize.y - point.y;
                        }
                    }
                }
                return dimensionPixelSize;
            }
            return realScreenSize.y - activity.getWindow().getDecorView().getHeight();
        } catch (ValidationException ignored) {
        }
        return 0;
    }
}
