package app.bitmap.cache;

import android.content.Context;
import android.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.core.HexCodec;

/**
 * The install's keyed store (AppSession's device-id constants): {@link #init} opens the app's key store over its
 * default preferences, and {@link #encode} hands a value back as the hex HMAC-SHA256 under the install's MAC key,
 * so that a device id leaves the app only in a form tied to this install.
 */
public class SettingsStore {
    public static SettingsStore instance;

    public SecureKeyStore keys;

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public void init(Context context) {
        if (keys == null) {
            keys = new SecureKeyStore(PreferenceManager.getDefaultSharedPreferences(context));
        }
    }

    public String encode(String value) {
        if (value == null || keys == null) {
            return null;
        }
        try {
            byte[] key = keys.getMacKey();
            if (key == null || key.length == 0) {
                return null;
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return HexCodec.encode(mac.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | NumberFormatException e) {
            // the key store reads its key back with a hidden separator: while that reads empty, there is no key
            return null;
        }
    }
}
