package com.salesforce.marketingcloud.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The SDK's id of this device: the one given, else an id made once and kept in the app's preferences. */
public final class DeviceIdProvider {

  static final String PREFERENCES = "mc_device";
  static final String KEY = "device_id";

  private DeviceIdProvider() {
  }

  public static synchronized String getDeviceId(Context context, String deviceId) {
    if (deviceId != null && !deviceId.isEmpty()) {
      return deviceId;
    }
    SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    String stored = preferences.getString(KEY, null);
    if (stored == null) {
      stored = UUID.randomUUID().toString();
      preferences.edit().putString(KEY, stored).apply();
    }
    return stored;
  }
}
