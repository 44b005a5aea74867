package com.salesforce.marketingcloud.config;

import com.salesforce.marketingcloud.storage.LegacyPreferencesMigrator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the SDK's remote configuration, which the storage keeps (encrypted) as one JSON object under CONFIG_KEY:
 * "events" (per event name, its settings and whether it is "enabled"), "categories" (per event category, whether
 * it is enabled), "internalEvents" and "customData" (whether those are tracked) and "entries" (per key, a token and
 * a "maxBatchSize"). What the configuration does not say is enabled; an entry that it does not hold is null.
 */
public final class ConfigHelper {

  public static final String CONFIG_KEY = "mc_remote_config";

  private ConfigHelper() {
  }

  static JSONObject config(LegacyPreferencesMigrator storage) {
    String stored = storage.getSettings().get(CONFIG_KEY, null);
    if (stored == null) {
      return new JSONObject();
    }
    try {
      return new JSONObject(stored);
    } catch (JSONException e) {
      return new JSONObject();
    }
  }

  private static boolean enabled(JSONObject section, String name) {
    return section == null || section.optBoolean(name, true);
  }

  public static JSONObject getEventSettings(LegacyPreferencesMigrator storage, String eventName) {
    JSONObject events = config(storage).optJSONObject("events");
    return events == null ? null : events.optJSONObject(eventName);
  }

  public static boolean isEventEnabled(LegacyPreferencesMigrator storage, String eventName) {
    JSONObject settings = getEventSettings(storage, eventName);
    return settings == null || settings.optBoolean("enabled", true);
  }

  public static boolean isApplicationCategoryEnabled(LegacyPreferencesMigrator storage) {
    return enabled(config(storage).optJSONObject("categories"), "APPLICATION");
  }

  public static boolean isIdentityCategoryEnabled(LegacyPreferencesMigrator storage) {
    return enabled(config(storage).optJSONObject("categories"), "IDENTITY");
  }

  public static boolean isEngagementCategoryEnabled(LegacyPreferencesMigrator storage) {
    return enabled(config(storage).optJSONObject("categories"), "ENGAGEMENT");
  }

  public static boolean isSystemCategoryEnabled(LegacyPreferencesMigrator storage) {
    return enabled(config(storage).optJSONObject("categories"), "SYSTEM");
  }

  public static boolean isInternalEventTrackingEnabled(LegacyPreferencesMigrator storage) {
    return config(storage).optBoolean("internalEvents", true);
  }

  public static boolean isCustomDataTrackingEnabled(LegacyPreferencesMigrator storage) {
    return config(storage).optBoolean("customData", true);
  }

  public static ConfigEntry getEntry(LegacyPreferencesMigrator storage, String key) {
    JSONObject entries = config(storage).optJSONObject("entries");
    JSONObject entry = entries == null ? null : entries.optJSONObject(key);
    if (entry == null) {
      return null;
    }
    return new ConfigEntry(entry.optString("token", null),
        entry.has("maxBatchSize") ? entry.optInt("maxBatchSize") : null);
  }
}
