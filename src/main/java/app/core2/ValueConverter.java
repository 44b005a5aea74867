/*
 * Maps an AppContext to a ConfigurationPage and back. An empty context gives null, a current one
 * gives Navigator.getCurrentPage(), and others are found by page name. A null page becomes
 * AppContext.empty(), and any other page a new context from its name and index. A
 * ConversionException yields null.
 */
package app.core2;

import app.bridge8.Navigator;
import app.configuration.ConfigurationPage;
import app.core3.AppContext;

/**
 * Converts between configuration pages and {@link AppContext} values.
 */
public class ValueConverter {

    public static ConfigurationPage fromSafeValue(AppContext appContext) {
        try {
            if (appContext.isEmpty()) {
                return null;
            }
            if (appContext.isCurrent()) {
                return Navigator.getCurrentPage();
            }
            return ConfigurationPage.findPage(appContext.getPageName());
        } catch (ConversionException ignored) {}
        return null;
    }

    public static AppContext toSafeValue(ConfigurationPage context) {
        try {
            if (context == null) {
                return AppContext.empty();
            }
            return new AppContext(context.getName(), context.getIndex());
        } catch (ConversionException ignored) {}
        return null;
    }

}
