package app.visa.bridge.colors;

import net.dorlevan.R;

/**
 * The colour resources that the branding animation's background is picked from.
 */
public final class ColorPalette {
    public static final int visa_blue = R.color.visa_blue;
    public static final int visa_gold = R.color.visa_gold;
    public static final int visa_gold_light = R.color.visa_gold_light;
    public static final int primary = R.color.primary;
    public static final int primary_dark = R.color.primary_dark;
    public static final int white = R.color.white;

    private ColorPalette() {
    }
}
