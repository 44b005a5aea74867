/*
 * Builds six static name lists once at class load and checks analytics event names, user property
 * names and parameter bundles against them. The static initializer decodes each entry through
 * StringTable, fills the event, allowed, user-property, parameter and pattern arrays, and takes
 * the prefix list from two zzgo arrays; the filter methods only read these shared lists. Each
 * method catches ActionException and returns false, null or nothing instead of throwing.
 * applyTriggerParams and setFirstOpenFlag also add entries to the caller's Bundle.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgo;

import app.decoders.ByteDecoder;
import app.decoders.NumberDecoder;
import app.decoders.TextDecoder;
import app.strings.StringHelper;
import app.tables.StringCipher;
import app.tables.StringDecoder;
import app.tables.StringScrambler;
import app.tables.StringShuffler;
import app.tables.StringTable;
import app.text.CharDecoder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains several utility methods and various lists meant for filtering analytics
 * info. Such as UserProperties, Params, Events etc.
 */
public final class AnalyticsFilters {

  // Event names that are not allowed.
  public static final Set<String> RESERVED_EVENTS;
  // Events whose parameters are never accepted by isValidEventParams.
  public static final List<String> ALLOWED_EVENTS;
  /**
   * Names that isAllowedUserProperty rejects, and through it applyTriggerParams; three entries.
   */
  public static final List<String> RESERVED_USER_PROPERTIES;
  /**
   * Bundle keys whose presence makes isValidEventParams and applyTriggerParams return false; two
   * entries.
   */
  public static final List<String> RESERVED_PARAMS;
  /**
   * Built from zzgo.zza followed by zzgo.zzb; isValidUserPropertyPair rejects a name equal to any
   * entry, by exact match through contains.
   */
  public static final List<String> RESERVED_PREFIXES;
  /**
   * Regular expressions; isValidUserPropertyPair rejects a name when String.matches finds that the
   * whole name fits any one of them.
   */
  public static final List<String> RESERVED_PATTERNS;

  static {
    // Locals start as null so each final field below is assigned exactly once, after the try,
    // whether or not it finishes; a list not reached before an ActionException stays null.
    Set<String> reservedEvents = null;
    List<String> allowedEvents = null;
    List<String> reservedUserProperties = null;
    List<String> reservedParams = null;
    List<String> reservedPrefixes = null;
    List<String> reservedPatterns = null;
    try {
      int key;
      // Fifteen slots filled in index order; the HashSet built from them merges duplicate names
      // and gives constant-time lookups for isAllowedEventName.
      String[] events = new String[15];
      key = StringTable.key();
      events[0] = StringTable.decode(1, 2, key * 5 % key != 0 ? StringDecoder.decode("", 77, 63) : "");
      key = StringTable.key();
      events[1] = StringTable.decode(102, 2, key * 2 % key == 0 ? "" : StringCipher.decode(30, 112, ""));
      key = StringTable.key();
      events[2] = StringTable.decode(42, 6, key * 5 % key != 0 ? StringDecoder.decode("", 85, 41) : "");
      key = StringTable.key();
      events[3] = StringTable.decode(89, 5, key * 4 % key == 0 ? "" : StringScrambler.decode("", 101, 103));
      key = StringTable.key();
      events[4] = StringTable.decode(122, 4, key * 3 % key != 0 ? TextDecoder.decode("", 26) : "");
      key = StringTable.key();
      events[5] = StringTable.decode(40, 4, key * 4 % key != 0 ? TextDecoder.decode("", 111) : "");
      key = StringTable.key();
      events[6] = StringTable.decode(64, 5, key * 4 % key != 0 ? StringScrambler.decode("", 18, 85) : "");
      key = StringTable.key();
      events[7] = StringTable.decode(64, 1, key * 5 % key == 0 ? "" : StringCipher.decode(9, 2, ""));
      key = StringTable.key();
      events[8] = StringTable.decode(73, 1, key * 4 % key == 0 ? "" : StringCipher.decode(62, 115, ""));
      key = StringTable.key();
      events[9] = StringTable.decode(14, 4, key * 3 % key == 0 ? "" : NumberDecoder.decode(114, ""));
      key = StringTable.key();
      events[10] = StringTable.decode(57, 2, key * 2 % key == 0 ? "" : StringHelper.decode("", 61));
      key = StringTable.key();
      events[11] = StringTable.decode(49, 1, key * 4 % key == 0 ? "" : StringScrambler.decode("", 20, 116));
      key = StringTable.key();
      events[12] = StringTable.decode(18, 2, key * 2 % key == 0 ? "" : ByteDecoder.decode("", 57, 82));
      key = StringTable.key();
      events[13] = StringTable.decode(50, 2, key * 3 % key == 0 ? "" : StringHelper.decode("", 98));
      key = StringTable.key();
      events[14] = StringTable.decode(123, 3, key * 4 % key != 0 ? StringCipher.decode(7, 34, "") : "");
      reservedEvents = new HashSet<>(Arrays.asList(events));

      // Arrays.asList wraps the array in a fixed-size list, so set works but add and remove throw
      // UnsupportedOperationException; the same holds for the other lists built this way.
      String[] allowed = new String[7];
      key = StringTable.key();
      allowed[0] = StringTable.decode(7, 2, key * 2 % key == 0 ? "" : StringCipher.decode(27, 23, ""));
      key = StringTable.key();
      allowed[1] = StringTable.decode(65, 1, key * 4 % key == 0 ? "" : TextDecoder.decode("", 15));
      key = StringTable.key();
      allowed[2] = StringTable.decode(113, 2, key * 4 % key == 0 ? "" : StringTable.decode(73, 87, ""));
      key = StringTable.key();
      allowed[3] = StringTable.decode(59, 5, key * 2 % key == 0 ? "" : TextDecoder.decode("", 110));
      key = StringTable.key();
      allowed[4] = StringTable.decode(99, 3, key * 4 % key == 0 ? "" : StringShuffler.decode(114, 92, ""));
      key = StringTable.key();
      allowed[5] = StringTable.decode(12, 4, key * 5 % key == 0 ? "" : StringTable.decode(50, 52, ""));
      key = StringTable.key();
      allowed[6] = StringTable.decode(103, 3, key * 2 % key == 0 ? "" : StringDecoder.decode("", 90, 7));
      allowedEvents = Arrays.asList(allowed);

      String[] userProperties = new String[3];
      key = StringTable.key();
      userProperties[0] = StringTable.decode(83, 3, key * 3 % key != 0 ? ByteDecoder.decode("", 33, 20) : "");
      key = StringTable.key();
      userProperties[1] = StringTable.decode(80, 4, key * 4 % key != 0 ? ByteDecoder.decode("", 123, 75) : "");
      key = StringTable.key();
      userProperties[2] = StringTable.decode(120, 5, key * 5 % key == 0 ? "" : StringDecoder.decode("", 115, 74));
      reservedUserProperties = Arrays.asList(userProperties);

      String[] params = new String[2];
      key = StringTable.key();
      params[0] = StringTable.decode(123, 2, key * 2 % key != 0 ? StringScrambler.decode("", 25, 81) : "");
      key = StringTable.key();
      params[1] = StringTable.decode(103, 3, key * 2 % key != 0 ? ByteDecoder.decode("", 126, 122) : "");
      reservedParams = Arrays.asList(params);

      // ArrayUtils.concat joins the two arrays into one, with the entries of zzgo.zza first.
      reservedPrefixes = Arrays.asList(ArrayUtils.concat(new String[][]{zzgo.zza, zzgo.zzb}));

      String[] patterns = new String[2];
      key = StringTable.key();
      patterns[0] = StringTable.decode(26, 1, key * 3 % key != 0 ? CharDecoder.decode(114, "") : "");
      key = StringTable.key();
      patterns[1] = StringTable.decode(71, 4, key * 3 % key == 0 ? "" : ByteDecoder.decode("", 75, 83));
      reservedPatterns = Arrays.asList(patterns);
    } catch (ActionException ex) {
      {}
    }
    // Assigned here rather than inside the try because a final static field must be assigned
    // exactly once on every path.
    RESERVED_EVENTS = reservedEvents;
    ALLOWED_EVENTS = allowedEvents;
    RESERVED_USER_PROPERTIES = reservedUserProperties;
    RESERVED_PARAMS = reservedParams;
    RESERVED_PREFIXES = reservedPrefixes;
    RESERVED_PATTERNS = reservedPatterns;
  }

  /**
   * True unless the name is in RESERVED_EVENTS; HashSet.contains accepts null, so a null name gets
   * a plain membership test. ConditionalEventForwarder drops any event this rejects.
   */
  public static boolean isAllowedEventName(String eventName) {
    try {
      return RESERVED_EVENTS.contains(eventName) == false;
    } catch (ActionException ex) {
      // A failure counts as reserved, so the event name is rejected.
      return false;
    }
  }

  /*
   * Returns true if the user property name is not reserved.
   */

  public static boolean isAllowedUserProperty(String name) {
    try {
      // A linear, case-sensitive scan of the three-entry list.
      return RESERVED_USER_PROPERTIES.contains(name) == false;
    } catch (ActionException ex) {
      return false;
    }
  }

  /**
   * Checks in order: a listed event name fails whatever the bundle holds, then a null bundle
   * passes, then any reserved key fails. For example, an unlisted name with a bundle holding only
   * other keys gets through the loop and returns true.
   */
  public static boolean isValidEventParams(String eventName, Bundle params) {
    try {
      if (ALLOWED_EVENTS.contains(eventName)) {
        return false;
      }

      if (params == null) {
        return true;
      }

      // Bundle.containsKey is true even when the key maps to null, so a reserved key with a null
      // value still fails.
      for (String param : RESERVED_PARAMS) {
        if (params.containsKey(param)) {
          return false;
        }
      }
    } catch (ActionException ex) {
      return false;
    }
    return true;
  }

  /**
   * Sorts name into three cases: two decoded names that need one pair of global values, a third
   * that needs another pair, and every other name, which is checked against RESERVED_PREFIXES and
   * RESERVED_PATTERNS. name must be non-null for the pattern step, and global must be non-null
   * when name matches one of the three; a NullPointerException is not caught.
   */
  public static boolean isValidUserPropertyPair(String global, String name) {
    try {
      int key = NumberDecoder.key();
      // Both negative tests must hold to enter this block, so a name equal to either of the first
      // two decoded names skips it and reaches the global check after it.
      if (!NumberDecoder.decode(4, key * 3 % key == 0 ? "" : TextDecoder.decode("", 36)).equals(name)) {
        key = NumberDecoder.key();
        if (!NumberDecoder.decode(4, key * 5 % key != 0 ? StringScrambler.decode("", 9, 124) : "").equals(name)) {
          key = NumberDecoder.key();
          // For the third name, global decides: either of two decoded values gives true, anything
          // else false.
          if (NumberDecoder.decode(3, key * 3 % key != 0 ? CharDecoder.decode(19, "") : "").equals(name)) {
            key = NumberDecoder.key();
            if (!global.equals(NumberDecoder.decode(1, key * 4 % key != 0 ? StringTable.decode(25, 43, "") : ""))) {
              key = NumberDecoder.key();
              if (!global.equals(NumberDecoder.decode(6, key * 2 % key != 0 ? StringShuffler.decode(86, 101, "") : ""))) {
                return false;
              }
            }
            return true;
          }
          // Reached only by names other than the three special ones.
          if (RESERVED_PREFIXES.contains(name)) {
            return false;
          }
          for (String pattern : RESERVED_PATTERNS) {
            // matches anchors the regex at both ends, so a pattern that fits only part of the name
            // does not reject it.
            if (name.matches(pattern)) {
              return false;
            }
          }
          return true;
        }
      }
      // The name is one of the first two decoded names.
      key = NumberDecoder.key();
      // Either of two accepted global values gives true; any other value gives false.
      if (!global.equals(NumberDecoder.decode(3, key * 2 % key != 0 ? StringDecoder.decode("", 34, 121) : ""))) {
        key = NumberDecoder.key();
        if (!global.equals(NumberDecoder.decode(3, key * 2 % key == 0 ? "" : StringDecoder.decode("", 76, 94)))) {
          return false;
        }
      }
      return true;
    } catch (ActionException ex) {
      // A failure while decoding rejects the pair.
      return false;
    }
  }

  /*
   * Returns true when global is not the trigger origin. Otherwise returns false for a reserved
   * name, a missing bundle or reserved parameters, and for a known name adds its parameter to the
   * bundle and returns true.
   */

  public static boolean applyTriggerParams(String name, String global, Bundle params) {
    try {
      int key = TextDecoder.key();
      // Any other global leaves the bundle untouched and returns true, so the checks below apply
      // only to this one origin.
      if (!TextDecoder.decode(key * 4 % key != 0 ? ByteDecoder.decode("", 41, 70) : "", 3).equals(global)) {
        return true;
      }
      // Reuses isAllowedUserProperty, so a name reserved as a user property is refused here too.
      if (isAllowedUserProperty(name) == false) {
        return false;
      }

      // Unlike isValidEventParams, a null bundle fails here, since a parameter must be written
      // into it.
      if (params == null) {
        return false;
      }

      for (String param : RESERVED_PARAMS) {
        if (params.containsKey(param)) {
          return false;
        }
      }

      // Matches the hash first and then confirms with equals, as a switch on strings does; a
      // different name with an equal hash keeps triggerIndex at -1.
      int hashCode = name.hashCode();
      int triggerIndex = -1;
      if (hashCode == 101200) {
        key = TextDecoder.key();
        if (name.equals(TextDecoder.decode(key * 4 % key == 0 ? "" : StringCipher.decode(75, 13, ""), 3))) {
          triggerIndex = 0;
        }
      } else if (hashCode == 101230) {
        key = TextDecoder.key();
        if (name.equals(TextDecoder.decode(key * 3 % key != 0 ? CharDecoder.decode(15, "") : "", 5))) {
          triggerIndex = 1;
        }
      } else if (hashCode == 3142703) {
        key = TextDecoder.key();
        if (name.equals(TextDecoder.decode(key * 5 % key != 0 ? TextDecoder.decode("", 38) : "", 5))) {
          triggerIndex = 2;
        }
      }

      String paramName;
      // Each case writes one string value under its own key into the caller's bundle; putString
      // replaces any value already stored under that key.
      switch (triggerIndex) {
        case 0:
          key = TextDecoder.key();
          paramName = TextDecoder.decode(key * 3 % key != 0 ? StringScrambler.decode("", 5, 49) : "", 5);
          key = TextDecoder.key();
          params.putString(
                  paramName,
                  TextDecoder.decode(key * 3 % key != 0 ? StringTable.decode(36, 87, "") : "", 5));
          break;

        case 1:
          key = TextDecoder.key();
          paramName = TextDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 59, 79) : "", 6);
          key = TextDecoder.key();
          params.putString(
                  paramName,
                  TextDecoder.decode(key * 2 % key == 0 ? "" : StringHelper.decode("", 7), 1));
          break;

        case 2:
          key = TextDecoder.key();
          paramName = TextDecoder.decode(key * 4 % key != 0 ? StringShuffler.decode(82, 81, "") : "", 5);
          key = TextDecoder.key();
          params.putString(
                  paramName,
                  TextDecoder.decode(key * 2 % key != 0 ? TextDecoder.decode("", 21) : "", 5));
          break;

        // Names other than the three recognized ones fail here, before anything is written to the
        // bundle.
        default:
          return false;
      }
    } catch (ActionException ex) {
      // A failure on either decode of a case leaves the bundle unchanged, because putString runs
      // only after both arguments are decoded.
      return false;
    }
    return true;
  }

  /**
   * Returns the mapped value of the given name, or the name itself when there is none.
   */

  public static String sanitizeOrigin(String origin) {
    // zzgm.zza does the mapping; only a non-null result replaces the input.
    try {
      String originAlt = zzgm.zza(origin);
      return originAlt != null ? originAlt : origin;
    } catch (ActionException ex) {
      // Unlike the normal path this returns null rather than the input, so callers may receive
      // null.
      return null;
    }
  }

  /** Puts a flag into the bundle for one origin and event pair. */

  public static void setFirstOpenFlag(String eventOrigin, String eventName, Bundle params) {
    // Both the origin and the name must equal their decoded values; otherwise params is not
    // touched and may be null.
    try {
      int key = ByteDecoder.key();
      if (ByteDecoder.decode(key * 2 % key == 0 ? "" : StringShuffler.decode(58, 45, ""), 4, 34)
              .equals(eventOrigin)) {
        key = ByteDecoder.key();
        if (ByteDecoder.decode(key * 5 % key != 0 ? ByteDecoder.decode("", 93, 5) : "", 4, 98)
                .equals(eventName)) {
          key = ByteDecoder.key();
          // Stores the long value 1 under a decoded key, replacing any value already there.
          params.putLong(
                  ByteDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 37, 65), 5, 81), 1L);
        }
      }
    } catch (ActionException ex) {
      {}
    }
  }
}
