package app.config;

import android.content.Context;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import tables.StringTableGA;

/**
 * Finds the native libraries that the configured key list names (each key part of a library path) among those loaded into this process (/proc/self/maps).
 * A module of app.bridge5.ModuleRouter: each current key maps to whether the check found it (true = found),
 * and the router reports the module once it is ready.
 */
public class LibraryLoader extends ConfigManager {

    public String storedValue;

    public LibraryLoader(Context context) {
        super(context, StringTableGA.decode(3, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(5, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(2, ""), StringTableGA.decode(3, ""), StringTableGA.decode(1, ""));
        storedValue = StringTableGA.decode(1, "");
    }

    /** Whether a library whose path holds the key is mapped into this process. */
    public boolean check(String library) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!library.isEmpty() && line.contains(library)) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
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
