package app.core2.theme;

import app.core2.AppSession;
import app.core2.AttributeParser;
import app.config.api.ConfigurationReader;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;

/**
 * The application's styles, as the configuration's parameters name them: the theme of the primary style is the one
 * that the screens are built with; the secondary style's stands where the configuration holds no primary one.
 */
public final class ThemeApplier {
    private static String primaryStyle;
    private static String secondaryStyle;

    public static void applyPrimaryStyle(String style) {
        primaryStyle = style;
        apply();
    }

    public static void applySecondaryStyle(String style) {
        secondaryStyle = style;
        apply();
    }

    private static void apply() {
        ConfigurationReader reader = AppSession.getInstance().getRuntimeConfig();
        if (reader == null) {
            return;
        }
        ConfigurationTheme theme = primaryStyle != null ? reader.getTheme(primaryStyle) : null;
        if (theme == null && secondaryStyle != null) {
            theme = reader.getTheme(secondaryStyle);
        }
        if (theme != null) {
            AttributeParser.applyTheme(theme);
        }
    }
}
