package app.bitmap.cache;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import app.core2.AppSession;
import app.bridge8.ViewMetrics;
import app.events.EventDispatcher;
import charcodec.KeyedDecoder;
import app.codec.LogLevel;
import stringcodec.StringDecoder;
import stringcodec.StringTableA;
import stringcodec.StringTableJ;
import textcodec.NumberDecoder;
import textcodec.StringDecoderB;
import texttable.StringTableGA;

/**
 * Utility class for parsing and applying dimensions from format strings.
 */
public class DimensionUtils {

    /**
     * Converts DP to PX.
     */
    public static float dpToPx(Context context, float dp) {
        try {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    context.getResources().getDisplayMetrics()
            );
        } catch (DimensionException e) {
            return 0.0f;
        }
    }

    /**
     * Parses a dimension whose unit is selected by the string's suffix.
     *
     * @param context The context for accessing display metrics
     * @param dimensionStr The dimension string to parse
     * @param isTextSize Whether this is for text size
     * @return The parsed dimension, or -1 if parsing failed
     */
    public static float parseDimension(Context context, String dimensionStr, boolean isTextSize) {
        if (dimensionStr == null) {
            return -1;
        }

        try {
            int seed = NumberDecoder.seed();
            if (dimensionStr.endsWith(NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableJ.decode("", 67, 120) : "", 3))) {
                // Converted by ActivityUtils, as a text size when requested
                int suffixSeed = NumberDecoder.seed();
                String value = dimensionStr.substring(0, dimensionStr.length() -
                        NumberDecoder.decode(suffixSeed * 3 % suffixSeed == 0 ? "" : StringTableJ.decode("", 28, 48), 4).length());
                float pixels = Float.parseFloat(value);
                return isTextSize ? ActivityUtils.spToPx(context, pixels) : ActivityUtils.toPixels(context, pixels);
            }
            seed = NumberDecoder.seed();
            if (dimensionStr.endsWith(NumberDecoder.decode(seed * 3 % seed != 0 ? StringDecoderB.decode("", 81, 49) : "", 2))) {
                // DP, converted only when the setting is enabled
                int suffixSeed = NumberDecoder.seed();
                String value = dimensionStr.substring(0, dimensionStr.length() -
                        NumberDecoder.decode(suffixSeed * 3 % suffixSeed == 0 ? "" : StringTableGA.decode(21, ""), 3).length());
                float pixels = Float.parseFloat(value);
                return isEnabled() ? dpToPx(context, pixels) : pixels;
            }
            seed = NumberDecoder.seed();
            if (dimensionStr.endsWith(NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableA.decode(97, 80, "") : "", 1))) {
                // Scaled by density and divided by the configured scale (10 when unset)
                int suffixSeed = NumberDecoder.seed();
                String value = dimensionStr.substring(0, dimensionStr.length() -
                        NumberDecoder.decode(suffixSeed * 5 % suffixSeed != 0 ? StringTableJ.decode("", 43, 68) : "", 5).length());
                float pixels = Float.parseFloat(value);
                float scale = AppConfig.getFontScale();
                if (scale <= 0.0f) {
                    scale = 10.0f;
                }
                return pixels * ActivityUtils.getDensity(context) / scale;
            }
            seed = NumberDecoder.seed();
            if (dimensionStr.endsWith(NumberDecoder.decode(seed * 5 % seed != 0 ? StringTableA.decode(100, 90, "") : "", 3))) {
                // Percentage of screen height
                int suffixSeed = NumberDecoder.seed();
                String value = dimensionStr.substring(0, dimensionStr.length() -
                        NumberDecoder.decode(suffixSeed * 5 % suffixSeed == 0 ? "" : StringTableA.decode(94, 5, ""), 4).length());
                float percentage = Float.parseFloat(value);
                return ViewMetrics.updateScreenHeight() * percentage / 100f;
            }
            seed = NumberDecoder.seed();
            if (dimensionStr.endsWith(NumberDecoder.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 6), 1))) {
                // Percentage of screen width
                int suffixSeed = NumberDecoder.seed();
                String value = dimensionStr.substring(0, dimensionStr.length() -
                        NumberDecoder.decode(suffixSeed * 3 % suffixSeed != 0 ? KeyedDecoder.decode("", 88) : "", 1).length());
                float percentage = Float.parseFloat(value);
                return ViewMetrics.getBaseWidth() * percentage / 100f;
            }
            if (dimensionStr.endsWith("")) {
                // Percentage of the larger screen dimension
                String value = dimensionStr.substring(0, dimensionStr.length() - 1);
                float m = Float.parseFloat(value);
                int minDimension = Math.max(ViewMetrics.getBaseWidth(), ViewMetrics.updateScreenHeight());
                return minDimension * m / 100f;
            }
            // Try simple TextSizeUtils parsing as fallback
            Float textSize = TextStyleUtils.parseTextSize(dimensionStr);
            if (textSize != null) {
                return textSize;
            }
            return -1;
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            int seed = NumberDecoder.seed();
            NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 52, 4), 6);
        }

        return -1;
    }

    /**
     * Parses a dimension and applies it as the text size of the given TextView.
     *
     * @param context The context for accessing display metrics
     * @param view The TextView to apply the dimension to
     * @param dimensionStr The dimension string to parse
     */
    public static void setDimension(Context context, TextView view, String dimensionStr) {
        try {
            float pixels = parseDimension(context, dimensionStr, false);
            if (pixels < 0) return;

            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
        } catch (DimensionException e) {
        }
    }

    /**
     * Checks whether the setting read from AppSession has the enabled value.
     *
     * @return true if enabled, false otherwise
     */
    public static boolean isEnabled() {
        boolean enabled = false;
        try {
            int seed = StringDecoder.seed();
            StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 121, 12), 46, 2);
            AppSession session = AppSession.getInstance();
            int keySeed = StringDecoder.seed();
            String isEnabledPortraitSetting = session.lookupSetting(
                    StringDecoder.decode(keySeed * 5 % keySeed == 0 ? "" : StringTableA.decode(19, 11, ""), 19, 5));
            if (isEnabledPortraitSetting != null && !isEnabledPortraitSetting.isEmpty()) {
                int valueSeed = StringDecoder.seed();
                if (isEnabledPortraitSetting.equalsIgnoreCase(
                        StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? "" : StringTableGA.decode(59, ""), 33, 2))) {
                    enabled = true;
                }
            }
        } catch (DimensionException e) {
        }
        return enabled;
    }
}
