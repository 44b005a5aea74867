/*
 * Builds analytics event payloads as a JSON object held in the public json field, either parsed
 * from a string or assembled from an id, category and date. The three-argument constructor writes
 * those base fields, and each static factory then calls a fixed sequence of private put helpers to
 * add title, label, tags, nested objects, counters or identifiers under keys returned by decoder
 * calls. The factories share one pattern: JSONException reaches the caller, while a
 * StatsPayload$ParseException makes them return null. toJsonString serialises whatever has been
 * accumulated.
 */
package com.salesforce.marketingcloud.analytics.stats;

import com.salesforce.marketingcloud.util.JsonConverter;

import chars.SymbolDecoder;

import strings.ByteDecoder;
import strings.CharDecoder;
import strings.TextDecoder;

import symbols.TokenDecoder;

import text.FieldDecoder;
import text.KeyDecoder;
import text.LabelDecoder;
import text.NameDecoder;
import text.ValueDecoder;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsPayload {

  /**
   * Mutable JSON behind the payload; the put helpers and public setters all write into it, and
   * since org.json put replaces an existing value, a later write to the same key wins.
   */
  public final JSONObject json;

  /**
   * Parses an existing payload string; malformed JSON raises JSONException.
   */
  public StatsPayload(String payload) throws JSONException {
    json = new JSONObject(payload);
  }

  /**
   * Starts a fresh object with three entries: the id, the category and the date as formatted by
   * JsonConverter.formatDate. Each key string comes from a decoder call whose input string is
   * chosen by a seed-based remainder test.
   */
  public StatsPayload(String id, String category, Date date) throws JSONException {
    json = new JSONObject();

    int idSeed = FieldDecoder.seed();
    json.put(FieldDecoder.decode(idSeed * 2 % idSeed == 0 ? "" : SymbolDecoder.decode("", 117), 4, 103), id);
    int categorySeed = FieldDecoder.seed();
    json.put(FieldDecoder.decode(categorySeed * 3 % categorySeed != 0 ? NameDecoder.decode(76, 36, "") : "", 4, 28), category);

    final String dateStr = JsonConverter.formatDate(date);
    int dateSeed = FieldDecoder.seed();
    json.put(FieldDecoder.decode(dateSeed * 3 % dateSeed == 0 ? "" : CharDecoder.decode(15, ""), 2, 72), dateStr);
  }

  /**
   * Only a StatsPayload$ParseException is turned into null; a JSONException from bad input still
   * reaches the caller.
   */
  public static StatsPayload fromJson(String json) throws JSONException {
    try {
      return new StatsPayload(json);
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Base payload plus title and label; a null label is skipped, while a null title is still passed
   * to put.
   */
  public static StatsPayload create(String id, String category, Date date, String title, String label) throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putTitle(title);
      statsPayload.putLabel(label);
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Runs exactly the same steps as the five-argument create.
   */
  public static StatsPayload build(String id, String category, Date date, String title, String label) throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putTitle(title);
      statsPayload.putLabel(label);
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * After title and label, adds the tags as a JSONArray and then the default entry from
   * putDefaults.
   */
  public static StatsPayload create(String id, String category, Date date, String title, String label, List<String> tags)
      throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putTitle(title);
      statsPayload.putLabel(label);
      statsPayload.putTags(tags);
      statsPayload.putDefaults();
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Writes the nested child and the defaults before title and label, and adds title and label only
   * when non-null, so a null leaves those keys unset instead of passing null to put.
   */
  public static StatsPayload create(String id, String category, Date date, String title, String label, JSONObject child)
      throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putNested(child);
      statsPayload.putDefaults();
      if (title != null) {
        statsPayload.putTitle(title);
      }
      if (label != null) {
        statsPayload.putLabel(label);
      }
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Same as the previous factory but without title or label.
   */
  public static StatsPayload create(String id, String category, Date date, JSONObject child) throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putNested(child);
      statsPayload.putDefaults();
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Passes insightsId to setTimestamp, journeyId to putCount and journeyVersionId to putSubject,
   * each after the title and label are written.
   */
  public static StatsPayload create(String id, String category, Date date, String title, String label, long insightsId, int journeyId,
      String journeyVersionId) throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putTitle(title);
      statsPayload.putLabel(label);
      statsPayload.setTimestamp(insightsId);
      statsPayload.putCount(journeyId);
      statsPayload.putSubject(journeyVersionId);
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Stores the json and dynamicParams arguments as plain strings through putId and putStatus, not
   * as parsed objects.
   */
  public static StatsPayload create(String id, String category, Date date, String title, String label, String json, String dynamicParams) throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putTitle(title);
      statsPayload.putLabel(label);
      statsPayload.putId(json);
      statsPayload.putStatus(dynamicParams);
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  /**
   * Uses putCategory and putType for label and title instead of putLabel and putTitle, attaches
   * the two JSONObjects as values, and adds the send identifier only when it is non-null.
   */
  public static StatsPayload create(String id, String category, Date date, String title, String label, JSONObject json, JSONObject dynamicParams, String sendIdentifier) throws JSONException {
    try {
      StatsPayload statsPayload = new StatsPayload(id, category, date);
      statsPayload.putCategory(label);
      statsPayload.putType(title);
      statsPayload.putJson(json);
      statsPayload.putMetadata(dynamicParams);
      statsPayload.putSource(sendIdentifier);
      return statsPayload;
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }

  private void putTags(List<String> tags) throws JSONException {
    try {
      // The list becomes a JSONArray with one element per tag, in list order.
      JSONArray array = new JSONArray(tags);
      int seed = TextDecoder.seed();
      json.put(TextDecoder.decode(seed * 3 % seed != 0 ? NameDecoder.decode(102, 45, "") : "", 2, 40), array);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putLabel(String label) throws JSONException {
    try {
      // A null label leaves the payload unchanged.
      if (label != null) {
        int seed = NameDecoder.seed();
        json.put(NameDecoder.decode(40, 3, seed * 2 % seed == 0 ? "" : ValueDecoder.decode(66, 57, "")), label);
      }
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putTitle(String title) throws JSONException {
    try {
      int seed = NameDecoder.seed();
      // No null check here; org.json put with a null value removes the key rather than storing
      // null.
      json.put(NameDecoder.decode(4, 5, seed * 4 % seed == 0 ? "" : ValueDecoder.decode(42, 3, "")), title);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putId(String json) throws JSONException {
    try {
      int seed = TokenDecoder.seed();
      // this.json is required because the parameter named json shadows the field.
      this.json.put(TokenDecoder.decode(3, seed * 5 % seed == 0 ? "" : FieldDecoder.decode("", 93, 67)), json);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putStatus(String dynamicParams) throws JSONException {
    try {
      int seed = FieldDecoder.seed();
      this.json.put(FieldDecoder.decode(seed * 5 % seed != 0 ? KeyDecoder.decode(17, 20, "") : "", 5, 21), dynamicParams);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putType(String title) throws JSONException {
    try {
      int seed = CharDecoder.seed();
      this.json.put(CharDecoder.decode(4, seed * 3 % seed != 0 ? LabelDecoder.decode("", 114, 25) : ""), title);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putCategory(String label) throws JSONException {
    try {
      int seed = FieldDecoder.seed();
      this.json.put(FieldDecoder.decode(seed * 5 % seed != 0 ? NameDecoder.decode(117, 102, "") : "", 3, 103), label);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putJson(JSONObject json) throws JSONException {
    try {
      int seed = TextDecoder.seed();
      this.json.put(TextDecoder.decode(seed * 3 % seed == 0 ? "" : FieldDecoder.decode("", 65, 37), 3, 16), json);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putSource(String sendIdentifier) throws JSONException {
    // Early return keeps a null identifier out of the payload.
    if (sendIdentifier == null) {
      return;
    }
    try {
      int seed = ValueDecoder.seed();
      this.json.put(ValueDecoder.decode(3, 72, seed * 2 % seed != 0 ? LabelDecoder.decode("", 45, 39) : ""), sendIdentifier);
    } catch (StatsPayload$ParseException ignore) {}
  }

  /**
   * Adds metadata to the analytics payload.
   *
   * @param dynamicParams the additional metadata in the form of a JSONObject
   * @throws JSONException when the value cannot be put into the payload.
   */
  private void putMetadata(JSONObject dynamicParams) throws JSONException {
    try {
      int seed = KeyDecoder.seed();
      // The whole JSONObject is nested as a single value under one key.
      json.put(KeyDecoder.decode(28, 3, seed * 4 % seed != 0 ? KeyDecoder.decode(46, 111, "") : ""), dynamicParams);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putSubject(String s) throws JSONException {
    try {
      int seed = SymbolDecoder.seed();
      json.put(SymbolDecoder.decode(seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 108, 53), 2), s);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putCount(int count) throws JSONException {
    try {
      int seed = ByteDecoder.seed();
      // Stored as an int; setCount also writes an int but through a separate decoder call for its
      // key.
      json.put(ByteDecoder.decode(seed * 4 % seed == 0 ? "" : FieldDecoder.decode("", 118, 55), 2), count);
    } catch (StatsPayload$ParseException ignore) {}
  }

  /**
   * Sets the timestamp for a payload to be sent to analytics.
   *
   * @param timestamp the timestamp value
   * @throws JSONException when the value cannot be put into the payload.
   */
  public void setTimestamp(long timestamp) throws JSONException {
    try {
      int seed = FieldDecoder.seed();
      // The long is stored as a JSON number without conversion.
      this.json.put(FieldDecoder.decode(seed * 5 % seed != 0 ? ValueDecoder.decode(106, 46, "") : "", 3, 68), timestamp);
    } catch (StatsPayload$ParseException ignore) {}
  }

  /**
   * Sets the count for a payload to be sent to analytics, such as the duration of an event.
   *
   * @param count the units to be attached to this payload.
   * @throws JSONException when the value cannot be put into the payload.
   */
  public void setCount(int count) throws JSONException {
    try {
      int seed = KeyDecoder.seed();
      // Called by StatsRecord.recordDuration to write the elapsed seconds into the payload after
      // it was created.
      json.put(KeyDecoder.decode(83, 5, seed * 3 % seed != 0 ? FieldDecoder.decode("", 115, 114) : ""), count);
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putDefaults() throws JSONException {
    try {
      int keySeed = ValueDecoder.seed();
      // The key is decoded first and held in a local, then paired with a separately decoded value
      // in a single put.
      String key = ValueDecoder.decode(1, 117, keySeed * 4 % keySeed == 0 ? "" : ByteDecoder.decode("", 33));
      int valueSeed = ValueDecoder.seed();
      json.put(key, ValueDecoder.decode(2, 121, valueSeed * 2 % valueSeed != 0 ? ByteDecoder.decode("", 78) : ""));
    } catch (StatsPayload$ParseException ignore) {}
  }

  private void putNested(JSONObject nested) throws JSONException {
    try {
      // Wraps the one child in a single-element JSONArray, so this key always holds an array.
      JSONArray array = new JSONArray().put(nested);
      int seed = NameDecoder.seed();
      json.put(NameDecoder.decode(24, 2, seed * 5 % seed != 0 ? ValueDecoder.decode(44, 103, "") : ""), array);
    } catch (StatsPayload$ParseException ignore) {}
  }

  public String toJsonString() {
    try {
      // Serialises the current state, so values added by setTimestamp or setCount after creation
      // are included.
      return json.toString();
    } catch (StatsPayload$ParseException ignore) {
      return null;
    }
  }
}
