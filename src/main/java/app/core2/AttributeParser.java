/*
 * Keeps one theme in a static field, which setTheme, applyTheme and apply all set the same way,
 * and copies the properties of that theme's elements onto matching components. resolve picks a
 * view's own theme or falls back to ConfigurationPage.resolveTheme. parse(String) reads the
 * attributes of a markup tag into a map.
 */
package app.core2;

import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationThemeElement;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationThemeProperty;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The theme that the screens are built with, and its properties on the components: a property of the theme's
 * element for a component's type stands where the component names none of its own.
 */
public final class AttributeParser {
    /**
     * Group 1 is the name; group 2 holds a double-quoted value, group 3 a single-quoted one, and
     * group 4 a bare value that runs up to whitespace, a quote or >.
     */
    private static final Pattern TAG_ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>\"']+))");

    /**
     * Shared by all callers; while it is null, applyAttribute does nothing.
     */
    private static ConfigurationTheme theme;

    public static ConfigurationTheme getTheme() {
        return theme;
    }

    public static void setTheme(ConfigurationTheme current) {
        theme = current;
    }

    public static void applyTheme(ConfigurationTheme current) {
        setTheme(current);
    }

    public static void apply(ConfigurationTheme current) {
        setTheme(current);
    }

    // The theme of the named view; else the application's theme of the configuration's settings.
    public static ConfigurationTheme resolve(ConfigurationReader reader, ConfigurationPage page, String viewName) {
        ConfigurationView view = reader.getView(viewName);
        // A missing view and an unknown theme name both lead to the fallback.
        ConfigurationTheme viewTheme = view != null ? reader.getTheme(view.getViewThemeName()) : null;
        return viewTheme != null ? viewTheme : ConfigurationPage.resolveTheme(reader, null);
    }

    public static ConfigurationTheme findTheme(ConfigurationReader reader, ConfigurationPage page, String name) {
        return resolve(reader, page, name);
    }

    public static ConfigurationTheme buildTheme(ConfigurationReader reader, ConfigurationPage page, String name) {
        return resolve(reader, page, name);
    }

    public static void prepare(ConfigurationVisualComponent component, ConfigurationCursor cursor, ConfigurationPage page) {
        applyAttribute(component, cursor, false, page);
    }

    public static void parse(ConfigurationVisualComponent component, ConfigurationCursor cursor) {
        applyAttribute(component, cursor, false, null);
    }

    public static void applyAttribute(ConfigurationVisualComponent component, ConfigurationCursor cursor, boolean refresh, ConfigurationPage page) {
        if (theme == null || component == null) {
            return;
        }
        for (ConfigurationThemeElement element : theme.getElements()) {
            // Tags match without regard to case, and every matching element is applied in turn.
            if (!element.getElementTag().equalsIgnoreCase(component.getComponentType())) {
                continue;
            }
            for (ConfigurationThemeProperty property : element.getProperties()) {
                // Every property is recorded as inherited, but it becomes the component's own
                // attribute only when none is set, so an explicit value wins; when two elements
                // match, the first one to set an id keeps it.
                component.putInheritedAttribute(property.getPropertyId(), property.getValue());
                if (component.getAttribute(property.getPropertyId()) == null) {
                    component.putAttribute(property.getPropertyId(), property.getValue());
                }
            }
        }
    }

    // The attributes of a markup tag (name="value", name='value' or name=value).
    public static HashMap<String, String> parse(String tag) {
        HashMap<String, String> attributes = new HashMap<>();
        Matcher matcher = TAG_ATTRIBUTE.matcher(tag);
        while (matcher.find()) {
            // Example: for <img src="a.png" alt='x' width=10> the result is src=a.png, alt=x,
            // width=10; an empty quoted value gives an empty string.
            String value = matcher.group(2) != null ? matcher.group(2)
                    : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
            // Names are lower-cased and values kept as written; a repeated name keeps its last
            // value.
            attributes.put(matcher.group(1).toLowerCase(), value);
        }
        return attributes;
    }
}
