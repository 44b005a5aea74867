/*
 * Keeps, for each configuration loader, a map from each script component's key to that component.
 * register adds a component or replaces one, remove drops one key, and reset drops a loader's
 * whole map. All three lock on the class.
 */
package app.core2;

import app.bridge8.ConfigurationLoader;
import app.ui.component.ScriptComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

// The script components of each screen controller's page, under their keys: a page reload drops them.
public final class ComponentBinder {
    /**
     * Weak keys let a loader that nothing else holds be collected along with its components.
     */
    private static final Map<ConfigurationLoader, Map<String, ScriptComponent>> scripts = new WeakHashMap<>();

    public static synchronized void register(ScriptComponent script, ConfigurationLoader loader) {
        Map<String, ScriptComponent> page = scripts.get(loader);
        if (page == null) {
            page = new HashMap<>();
            scripts.put(loader, page);
        }
        // A second component with the same key replaces the first.
        page.put(script.getKey(), script);
    }

    public static synchronized void remove(String key, ConfigurationLoader loader) {
        Map<String, ScriptComponent> page = scripts.get(loader);
        if (page != null) {
            page.remove(key);
        }
    }

    public static synchronized void reset(ConfigurationLoader loader) {
        scripts.remove(loader);
    }
}
