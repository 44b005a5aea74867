package com.salesforce.marketingcloud.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.config.ConfigEntry;
import com.salesforce.marketingcloud.config.ConfigHelper;
import com.salesforce.marketingcloud.storage.LegacyPreferencesMigrator;

import java.util.Arrays;

import java.util.List;
import java.util.Map;

/**
 * The SDK's request types. Each keeps its own backoff in the preferences: a failed response holds the next
 * request back for a time that doubles with each failure in a row, and a 429 answer blocks the type for the
 * time its Retry-After header gives (a minute without one).
 */
public enum RequestType {
  EVENTS, STATS, INTERNAL_DATA;

  public static final long BASE_BACKOFF_MILLIS = 30_000L;
  public static final long MAX_BACKOFF_MILLIS = 24 * 60 * 60 * 1000L;
  public static final long DEFAULT_BLOCK_MILLIS = 60_000L;

  private String key(String what) {
    return "mc_http_" + name() + '_' + what;
  }

  public long backoffUntil(SharedPreferences preferences) {
    return preferences.getLong(key("backoff"), 0L);
  }

  public long blockedUntil(SharedPreferences preferences) {
    return preferences.getLong(key("blocked"), 0L);
  }

  public void recordRequest(SharedPreferences preferences) {
    preferences.edit().putInt(key("attempts"), preferences.getInt(key("attempts"), 0) + 1).apply();
  }

  public void recordResponse(SharedPreferences preferences, HttpResponse response) {
    long now = System.currentTimeMillis();
    SharedPreferences.Editor editor = preferences.edit();
    if (response.isSuccessful()) {
      editor.remove(key("attempts")).remove(key("backoff")).remove(key("blocked"));
    } else if (response.getCode() == 429) {
      editor.putLong(key("blocked"), now + retryAfterMillis(response.getHeaders()));
    } else {
      int attempts = Math.max(1, preferences.getInt(key("attempts"), 1));
      long delay = BASE_BACKOFF_MILLIS << Math.min(attempts - 1, 20);
      editor.putLong(key("backoff"), now + Math.min(delay, MAX_BACKOFF_MILLIS));
    }
    editor.apply();
  }

  /** Internal data is sent only while the remote configuration holds the entry that carries its token. */
  public static boolean isEnabled(LegacyPreferencesMigrator storage) {
    return ConfigHelper.getEntry(storage, ConfigEntry.Key.BATCH_SIZE.name()) != null;
  }

  /**
   * A POST of the JSON body to this type's path on the configured server, authorized by the given token (the
   * configuration's access token without one) and naming the application and the app's package.
   */
  public HttpRequest createRequest(MarketingCloudConfig config, Context context, String body, String authToken) {
    String token = authToken != null ? authToken : config.accessToken();
    String server = config.marketingCloudServerUrl();
    String url = (server.endsWith("/") ? server : server + '/') + name().toLowerCase(java.util.Locale.ROOT);
    List<String> headers = Arrays.asList(
        "Authorization", "Bearer " + token,
        "X-Application-Id", config.applicationId(),
        "X-Package", context.getPackageName());
    return new HttpRequest("POST", body, 30_000, "application/json", url, headers, this);
  }

  static long retryAfterMillis(Map<String, List<String>> headers) {
    for (Map.Entry<String, List<String>> header : headers.entrySet()) {
      if ("Retry-After".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
        try {
          return Long.parseLong(header.getValue().get(0).trim()) * 1000L;
        } catch (NumberFormatException e) {
          return DEFAULT_BLOCK_MILLIS;
        }
      }
    }
    return DEFAULT_BLOCK_MILLIS;
  }
}
