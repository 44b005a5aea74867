/*
 * Supplies an app id and applies a map of configuration overrides.
 */
package app.service;

import java.util.Map;

public interface Preferences {
    String getAppId();
    void applyOverrides(Map<String, String> configuration);
}
