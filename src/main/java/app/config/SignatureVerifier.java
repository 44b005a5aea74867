package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import tables.StringTableGA;

/**
 * Checks the app's signing certificates against the configured key list (each key the SHA-256 of an expected certificate, in hex).
 * A module of app.bridge5.ModuleRouter: each current key maps to whether the check found it (true = found),
 * and the router reports the module once it is ready.
 */
public class SignatureVerifier extends ConfigManager {

    public String storedValue;

    public SignatureVerifier(Context context) {
        super(context, StringTableGA.decode(3, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(5, ""), StringTableGA.decode(4, ""), StringTableGA.decode(3, ""),
                StringTableGA.decode(2, ""), StringTableGA.decode(3, ""), StringTableGA.decode(1, ""));
        storedValue = StringTableGA.decode(1, "");
    }

    /** Whether no signing certificate of the app has the digest that the key gives (certificates that cannot be read count as none). */
    @SuppressWarnings("deprecation")
    public boolean check(String expectedDigest) {
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
                        hex.append(String.format("%02x", b));
                    }
                    if (hex.toString().equalsIgnoreCase(expectedDigest)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return true;
        }
        return true;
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
