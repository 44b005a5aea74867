/*
 * Stores string settings by key. The Default implementation keeps them in a private
 * SharedPreferences file named from the given name plus "_settings", encrypting each value on put
 * and decrypting it on get.
 */
package com.salesforce.marketingcloud.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.util.Cipher;

/** The SDK's settings: texts kept encrypted under their keys. */
public interface SettingsStore {

  void put(String key, String value);

  String get(String key, String defaultValue);

  void clear();

  /** Settings in their own SharedPreferences file, each value encrypted with the store's cipher. */
  final class Default implements SettingsStore {
    private final SharedPreferences preferences;
    private final Cipher cipher;

    public Default(Context context, Cipher cipher, String name) {
      this.preferences = context.getSharedPreferences(name + "_settings", Context.MODE_PRIVATE);
      this.cipher = cipher;
    }

    @Override public void put(String key, String value) {
      try {
        // apply writes in the background. If encryption fails, the failure is logged and nothing
        // is stored, so any earlier value stays in place.
        preferences.edit().putString(key, cipher.encrypt(value)).apply();
      } catch (Exception e) {
        Logger.error(StorageLog.TAG, e, "settings: cannot store %s", key);
      }
    }

    @Override public String get(String key, String defaultValue) {
      String stored = preferences.getString(key, null);
      // A missing key returns the default without calling the cipher.
      if (stored == null) return defaultValue;
      try {
        return cipher.decrypt(stored);
      } catch (Exception e) {
        Logger.error(StorageLog.TAG, e, "settings: cannot read %s", key);
        // A value that fails to decrypt also returns the default, so callers cannot tell it from a
        // missing key.
        return defaultValue;
      }
    }

    @Override public void clear() {
      preferences.edit().clear().apply();
    }
  }
}
