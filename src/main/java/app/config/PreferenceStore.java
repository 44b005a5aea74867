package app.config;

import android.content.Context;
import android.provider.Settings;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import tables.StringTableGA;

/**
 * Reads the device settings that the configured key list names (each key the name of a secure or global setting).
 * A module of app.bridge5.ModuleRouter: each current key maps to whether the check found it (true = found),
 * and the router reports the module once it is ready.
 */
public class PreferenceStore extends ConfigManager {

    public String storedValue;

    public PreferenceStore(Context context) {
        super(context, StringTableGA.decode(3, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(5, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(2, ""), StringTableGA.decode(3, ""), StringTableGA.decode(1, ""));
        storedValue = StringTableGA.decode(1, "");
    }

    /** Whether the setting named by the key is switched on (not 0), in the secure or the global settings. */
    public boolean check(String setting) {
        return Settings.Secure.getInt(getContext().getContentResolver(), setting, 0) != 0
                || Settings.Global.getInt(getContext().getContentResolver(), setting, 0) != 0;
    }

    @Override
    public Set<String> createKeySet() {
        return new LinkedHashSet<>(getEnabledKeys());
    }

    @Override
    public Map<String, Boolean> createStateMap() {
        Map<String, Boolean> states = new LinkedHashMap<>();
        for (String key : getCurrentKeys()) {
            states.put(key, check(key));
        }
        return states;
    }

    @Override
    public void onStateChanged() {
        storedValue = isReady() ? StringTableGA.decode(3, "") : StringTableGA.decode(5, "");
    }

    @Override
    public Map<String, String> createNameMap() {
        Map<String, String> names = new HashMap<>();
        names.put(StringTableGA.decode(2, ""), storedValue);
        return names;
    }

    @Override
    public String serializeState(Map<String, Boolean> states) {
        Map<String, String> names = new HashMap<>();
        for (String key : states.keySet()) {
            names.put(key, key);
        }
        return buildSummary(states, StringTableGA.decode(4, ""), names);
    }

    @Override
    public String transformValue(String key) {
        return key != null && key.equals(StringTableGA.decode(5, "")) ? storedValue : null;
    }
}
