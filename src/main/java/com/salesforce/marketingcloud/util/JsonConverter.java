package com.salesforce.marketingcloud.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/** Conversions the SDK shares. */
public final class JsonConverter {

  public static final java.nio.charset.Charset CHARSET = StandardCharsets.UTF_8;

  private JsonConverter() {
  }

  /** The SHA-256 of the text, in lower-case hex. */
  public static String hash(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder(digest.length * 2);
      for (byte b : digest) hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static SimpleDateFormat isoFormat() {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }

  /** A UTC ISO-8601 date. */
  public static String formatDate(Date date) {
    return isoFormat().format(date);
  }

  /** The date of a UTC ISO-8601 text, or null when it is not one. */
  public static Date parseDate(String text) {
    if (text == null) return null;
    try {
      return isoFormat().parse(text);
    } catch (ParseException e) {
      return null;
    }
  }

  /** The entries of a JSON object text as strings; empty when the text is not one. */
  public static Map<String, String> toMap(String json) {
    Map<String, String> map = new LinkedHashMap<>();
    if (json == null || json.isEmpty()) return map;
    try {
      JSONObject object = new JSONObject(json);
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, object.optString(key));
      }
    } catch (JSONException ignored) {
    }
    return map;
  }

  /** A JSON object text of the map. */
  public static String toJson(Map<String, String> map) {
    return new JSONObject(map).toString();
  }

  /** A JSON array text of the values. */
  public static String toJson(java.util.Collection<String> values) {
    return new org.json.JSONArray(values).toString();
  }

  /** The flags of a PendingIntent, made immutable where the platform knows the flag (Android 12 requires it). */
  public static int pendingIntentFlags(int flags) {
    return android.os.Build.VERSION.SDK_INT >= 23 ? flags | android.app.PendingIntent.FLAG_IMMUTABLE : flags;
  }
}
