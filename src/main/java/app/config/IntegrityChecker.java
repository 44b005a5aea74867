package app.config;

import android.content.Context;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import tables.StringTableGA;

/**
 * Checks the app's code against the configured key list (each key the CRC-32 of the installed package's classes.dex, in hex).
 * A module of app.bridge5.ModuleRouter: each current key maps to whether the check found it (true = found),
 * and the router reports the module once it is ready.
 */
public class IntegrityChecker extends ConfigManager {

    public String storedValue;

    public IntegrityChecker(Context context) {
        super(context, StringTableGA.decode(3, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(5, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(2, ""), StringTableGA.decode(3, ""), StringTableGA.decode(1, ""));
        storedValue = StringTableGA.decode(1, "");
    }

    /** Whether the installed package's classes.dex has another CRC-32 than the key gives (a package that cannot be read counts as changed). */
    public boolean check(String expectedCrc) {
        try (ZipFile apk = new ZipFile(getContext().getApplicationInfo().sourceDir)) {
            ZipEntry dex = apk.getEntry("classes.dex");
            return dex == null || !Long.toHexString(dex.getCrc()).equalsIgnoreCase(expectedCrc);
        } catch (Exception e) {
            return true;
        }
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
