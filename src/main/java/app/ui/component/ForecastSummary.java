/*
 * Builds a forecast summary from a JSON string: the constructor keeps the Android context, resets
 * every field to a neutral default and then parses. Parsing reads the category first, because it
 * also sets the mode that later steps use. The primary and secondary value defaults depend on that
 * mode, and each item receives it. The two conditions are read last. Invalid JSON or missing keys
 * are reported through EventDispatcher and leave the defaults in place. The read*Value methods
 * turn the stored strings into floats through DimensionUtils, again using the mode.
 */
package app.ui.component;

import android.content.Context;

import app.bitmap.cache.DimensionUtils;
import app.events.EventDispatcher;

import charmap.CharDecoder;

import ciphers.CodeDecoder;

import app.codec.LogLevel;

import encoding.KeyDecoder;
import encoding.TextDecoder;
import encoding.ValueDecoder;

import strings.FieldDecoder;
import strings.NameDecoder;
import strings.StringDecoder;
import strings.TableDecoder;
import strings.TokenDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForecastSummary {

    /**
     * Set only by parseCategory (or setDefaults). It selects the fallback value strings and the
     * flag passed to DimensionUtils.parseDimension, and it is handed to every ForecastItem.
     */
    public DragMode mode;

    /**
     * Set together with mode by parseCategory; each category value pairs with one fixed mode.
     */
    public EdgeBox category;

    /**
     * Raw value string, kept unparsed until readPrimaryValue converts it; null only when parse
     * never reached parsePrimaryValue.
     */
    public String primaryValue;

    public String secondaryValue;

    /**
     * Filled by parseItems in JSON array order; never null after construction because setDefaults
     * creates it.
     */
    public List<ForecastItem> items;

    public ConditionType secondaryCondition;

    public String secondaryDetail;

    /**
     * NONE together with a null primaryDetail means no primary condition was given (see
     * hasPrimaryCondition).
     */
    public ConditionType primaryCondition;

    public String primaryDetail;

    /**
     * Needed by DimensionUtils and by each ForecastItem.
     */
    public final Context context;

    public ForecastSummary(String raw, Context context) {
        this.context = context;
        // Defaults must come first so parseItems has a list to add to and any field the JSON lacks
        // still holds a defined value.
        setDefaults();
        parse(raw);
    }

    // region getters

    public List<ForecastItem> getItems() {
        // Returns the internal list itself, not a copy, so changes made by the caller show up in
        // this summary.
        return items;
    }

    public EdgeBox getCategory() {
        return category;
    }

    public DragMode getMode() {
        return mode;
    }

    public ConditionType getPrimaryCondition() {
        return primaryCondition;
    }

    public String getPrimaryDetail() {
        return primaryDetail;
    }

    public ConditionType getSecondaryCondition() {
        return secondaryCondition;
    }

    public String getSecondaryDetail() {
        return secondaryDetail;
    }

    /**
     * Yields 0 rather than propagating a conversion failure.
     */
    public float readSecondaryValue() {
        try {
            return convertValue(secondaryValue);
        } catch (ComponentException e) {
            return 0.0F;
        }
    }

    /**
     * The mode decides how DimensionUtils interprets the string, so the same text can give
     * different floats in FIRST and SECOND mode.
     */
    public final float convertValue(String value) {
        try {
            // Only FIRST gives true; SECOND and NONE both give false.
            boolean firstMode = mode == DragMode.FIRST;
            return DimensionUtils.parseDimension(context, value, firstMode);
        } catch (ComponentException e) {
            return 0.0F;
        }
    }

    public float readPrimaryValue() {
        try {
            return convertValue(primaryValue);
        } catch (ComponentException e) {
            return 0.0F;
        }
    }

    /**
     * True when either part is present, e.g. condition NONE with detail set still counts; only
     * NONE plus null detail gives false.
     */
    public boolean hasPrimaryCondition() {
        boolean result = false;
        try {
            if (primaryCondition == ConditionType.NONE && primaryDetail == null) {
                return result;
            }
            result = true;
        } catch (ComponentException e) {
        }
        return result;
    }

    /**
     * Same rule as hasPrimaryCondition, applied to the secondary pair.
     */
    public boolean hasSecondaryCondition() {
        boolean result = false;
        try {
            if (secondaryCondition == ConditionType.NONE && secondaryDetail == null) {
                return result;
            }
            result = true;
        } catch (ComponentException e) {
        }
        return result;
    }

    // endregion

    // region helpers

    public final void setDefaults() {
        // Resets every field except context; constructing a fresh list here also drops items from
        // an earlier parse.
        try {
            mode = DragMode.NONE;
            category = EdgeBox.NONE;
            primaryValue = null;
            secondaryValue = null;
            secondaryCondition = ConditionType.NONE;
            secondaryDetail = null;
            primaryCondition = ConditionType.NONE;
            primaryDetail = null;
            items = new ArrayList<>();
        } catch (ComponentException e) {
        }
    }

    /**
     * Items are appended, so calling parse again without setDefaults first would keep the earlier
     * items.
     */
    public final void parse(String raw) {
        JSONObject json = null;
        try {
            // On invalid JSON json stays null, the error is reported and every field keeps its
            // default.
            json = new JSONObject(raw);
        } catch (JSONException e) {
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            int seed = TextDecoder.seed();
            TextDecoder.decode(seed * 5 % seed == 0 ? "" : KeyDecoder.decode("", 44), 4, 94);
            int seed2 = TextDecoder.seed();
            TextDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : NameDecoder.decode(83, 90, ""), 1, 74);
        }
        // parseCategory must run before the value and item steps, since they read mode.
        if (json != null) {
            parseCategory(json);
            parsePrimaryValue(json);
            parseSecondaryValue(json);
            parseItems(json);
            parseSecondaryCondition(json);
            parsePrimaryCondition(json);
        }
    }

    /**
     * Maps the text before the separator to one of four conditions by exact, case-sensitive
     * comparison; anything else, including null or empty text, yields defaultCondition.
     */
    public final ConditionType parseCondition(String raw, ConditionType defaultCondition) {
        try {
            if (raw == null || raw.isEmpty()) {
                return defaultCondition;
            }
            int seed = StringDecoder.seed();
            if (raw.equals(StringDecoder.decode(seed * 3 % seed != 0 ? FieldDecoder.decode("", 38, 34)
                    : "", 5, 41))) {
                return ConditionType.FIRST;
            }
            int seed2 = StringDecoder.seed();
            if (raw.equals(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? ""
                    : TextDecoder.decode("", 77, 65), 2, 106))) {
                return ConditionType.SECOND;
            }
            int seed3 = StringDecoder.seed();
            if (raw.equals(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? ""
                    : FieldDecoder.decode("", 67, 34), 1, 54))) {
                return ConditionType.THIRD;
            }
            int seed4 = StringDecoder.seed();
            if (raw.equals(StringDecoder.decode(seed4 * 5 % seed4 != 0 ? KeyDecoder.decode("", 3)
                    : "", 4, 30))) {
                return ConditionType.FOURTH;
            }
            // Unrecognised text is not an error; it simply falls back.
            return defaultCondition;
        } catch (ComponentException e) {
            return null;
        }
    }

    /**
     * Reads one array from the JSON and turns each object element into a ForecastItem built with
     * the current mode.
     */
    public final void parseItems(JSONObject json) {
        try {
            int seed = FieldDecoder.seed();
            JSONArray array = json.getJSONArray(FieldDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 25, 105)
                    : "", 69, 4));
            for (int x = 0; x < array.length(); x++) {
                JSONObject object = null;
                try {
                    // A failing element is reported and skipped, so the remaining elements are
                    // still read.
                    object = (JSONObject) array.get(x);
                } catch (JSONException e) {
                    EventDispatcher.instance.report(e, LogLevel.ERROR);
                    int seed2 = FieldDecoder.seed();
                    FieldDecoder.decode(seed2 * 2 % seed2 != 0 ? ValueDecoder.decode(119, "")
                            : "", 61, 1);
                    int seed3 = FieldDecoder.seed();
                    FieldDecoder.decode(seed3 * 5 % seed3 != 0 ? FieldDecoder.decode("", 86, 37)
                            : "", 58, 3);
                }
                if (object != null) {
                    // Items keep array order; skipped elements leave no gap.
                    ForecastItem item = new ForecastItem(object, mode, context);
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            // A missing or non-array key is reported and leaves items as it was, empty after
            // setDefaults.
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            int seed = FieldDecoder.seed();
            FieldDecoder.decode(seed * 5 % seed != 0 ? CharDecoder.decode("", 114) : "", 26, 2);
            int seed2 = FieldDecoder.seed();
            FieldDecoder.decode(seed2 * 5 % seed2 != 0 ? CharDecoder.decode("", 104) : "", 79, 1);
        }
    }

    /**
     * Fallback for a missing or empty secondary value: each of FIRST and SECOND has its own preset
     * string, and NONE gets an empty string.
     */
    public final void parseDefaultSecondaryValue(JSONObject json) {
        try {
            String value;
            if (mode == DragMode.FIRST) {
                int seed = TableDecoder.seed();
                value = TableDecoder.decode(3, 41, seed * 5 % seed == 0 ? "" : ValueDecoder.decode(46, ""));
            } else if (mode == DragMode.SECOND) {
                int seed = TableDecoder.seed();
                value = TableDecoder.decode(4, 67, seed * 3 % seed != 0 ? ValueDecoder.decode(47, "") : "");
            } else {
                // With mode NONE the value becomes empty rather than null.
                value = "";
            }
            secondaryValue = value;
        } catch (ComponentException e) {
        }
    }

    /**
     * Same scheme as parseDefaultSecondaryValue, but for the primary value and its own preset
     * strings.
     */
    public final void parseDefaultPrimaryValue(JSONObject json) {
        try {
            String input;
            String value;
            if (mode == DragMode.FIRST) {
                int seed = CodeDecoder.seed();
                input = seed * 4 % seed == 0 ? ""
                        : FieldDecoder.decode("", 119, 80);
                value = CodeDecoder.decode(4, input);
            } else if (mode != DragMode.SECOND) {
                value = "";
            } else {
                int seed = CodeDecoder.seed();
                input = seed * 5 % seed == 0 ? "" : ValueDecoder.decode(105, "");
                value = CodeDecoder.decode(4, input);
            }
            primaryValue = value;
        } catch (ComponentException e) {
        }
    }

    /**
     * Reads the category string and sets both category and mode from it. A missing or empty value
     * gives FIRST/SECOND, and an unrecognised one gives NONE/NONE.
     */
    public final void parseCategory(JSONObject json) {
        String raw;
        try {
            try {
                int seed = KeyDecoder.seed();
                raw = json.getString(KeyDecoder.decode(seed * 5 % seed == 0 ? "" : CodeDecoder.decode(121, ""), 4));
            } catch (JSONException e) {
                EventDispatcher.instance.report(e, LogLevel.ERROR);
                int seed = KeyDecoder.seed();
                KeyDecoder.decode(seed * 4 % seed != 0 ? TokenDecoder.decode(61, 29, "") : "", 1);
                int seed2 = KeyDecoder.seed();
                KeyDecoder.decode(seed2 * 2 % seed2 != 0 ? TextDecoder.decode("", 60, 4) : "", 5);
                // A missing key is treated like an empty value and falls through to the
                // FIRST/SECOND fallback at the end.
                raw = null;
            }
        } catch (Throwable t) {
            // If anything other than a handled JSON error escapes, the fallback pair is still set
            // before rethrowing, so mode is never left undefined.
            category = EdgeBox.FIRST;
            mode = DragMode.SECOND;
            throw t;
        }
        // Each hash case still confirms with equals, so a different string with the same hash
        // gives branch -1 and reaches the default case.
        if (raw != null && !raw.isEmpty()) {
            // match by hash code first, then confirm with equals
            int branch = -1;
            switch (raw.hashCode()) {
                case -1383228885: {
                    int seed = KeyDecoder.seed();
                    if (raw.equals(KeyDecoder.decode(seed * 4 % seed == 0 ? "" : FieldDecoder.decode("", 96, 40), 2))) {
                        branch = 1;
                    }
                    break;
                }
                case 115029: {
                    int seed = KeyDecoder.seed();
                    if (raw.equals(KeyDecoder.decode(seed * 5 % seed == 0 ? ""
                            : FieldDecoder.decode("", 106, 72), 6))) {
                        branch = 0;
                    }
                    break;
                }
                case 3317767: {
                    int seed = KeyDecoder.seed();
                    if (raw.equals(KeyDecoder.decode(seed * 3 % seed == 0 ? ""
                            : FieldDecoder.decode("", 53, 125), 4))) {
                        branch = 2;
                    }
                    break;
                }
                case 108511772: {
                    int seed = KeyDecoder.seed();
                    if (raw.equals(KeyDecoder.decode(seed * 4 % seed == 0 ? ""
                            : CodeDecoder.decode(51, ""), 4))) {
                        branch = 3;
                    }
                    break;
                }
                default:
                    break;
            }
            // Mapping: 1 gives SECOND/SECOND, 2 gives THIRD/FIRST, 3 gives FOURTH/FIRST, and 0
            // leaves the switch to reach the FIRST/SECOND fallback.
            switch (branch) {
                case 0:
                    // same as the fallback below
                    break;
                case 1:
                    category = EdgeBox.SECOND;
                    mode = DragMode.SECOND;
                    return;
                case 2:
                    category = EdgeBox.THIRD;
                    mode = DragMode.FIRST;
                    return;
                case 3:
                    category = EdgeBox.FOURTH;
                    mode = DragMode.FIRST;
                    return;
                // Reached for any unmatched non-empty string, e.g. branch -1.
                default:
                    category = EdgeBox.NONE;
                    mode = DragMode.NONE;
                    return;
            }
        }
        // Reached for null, empty, or branch 0.
        category = EdgeBox.FIRST;
        mode = DragMode.SECOND;
    }

    /**
     * A non-empty string from the JSON is stored as is; an empty or missing one falls back to the
     * mode-based default.
     */
    public final void parseSecondaryValue(JSONObject json) {
        try {
            int seed = NameDecoder.seed();
            String raw = json.getString(NameDecoder.decode(34, 1,
                    seed * 5 % seed == 0 ? "" : ValueDecoder.decode(117, "")));
            if (!raw.isEmpty()) {
                secondaryValue = raw;
            } else {
                parseDefaultSecondaryValue(json);
            }
        } catch (JSONException e) {
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            // The error is reported and the mode default is still applied, so secondaryValue ends
            // up non-null.
            parseDefaultSecondaryValue(json);
        }
    }

    /**
     * Splits the JSON string on a separator: the first part becomes the condition and the second
     * the detail, while further parts are ignored. An empty or missing value leaves both at their
     * defaults.
     */
    public final void parsePrimaryCondition(JSONObject json) {
        try {
            int seed = FieldDecoder.seed();
            String raw = json.getString(FieldDecoder.decode(seed * 3 % seed == 0 ? ""
                    : CharDecoder.decode("", 125), 40, 2));
            if (!raw.isEmpty()) {
                int seed2 = FieldDecoder.seed();
                // String.split takes a regular expression and drops trailing empty strings, so
                // text made only of separators gives an empty array; hence the length checks
                // below.
                String[] split = raw.split(FieldDecoder.decode(seed2 * 2 % seed2 != 0 ? TokenDecoder.decode(84, 62, "") : "", 70, 4));
                // A first part that does not match any condition sets NONE, even if a detail
                // follows.
                if (split.length >= 1) {
                    primaryCondition = parseCondition(split[0], ConditionType.NONE);
                }
                if (split.length >= 2) {
                    primaryDetail = split[1];
                }
            }
        } catch (JSONException e) {
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            int seed = FieldDecoder.seed();
            FieldDecoder.decode(seed * 3 % seed == 0 ? ""
                    : FieldDecoder.decode("", 82, 7), 81, 3);
            int seed2 = FieldDecoder.seed();
            FieldDecoder.decode(seed2 * 2 % seed2 != 0 ? NameDecoder.decode(121, 11, "") : "", 41, 3);
        }
    }

    /**
     * Same split scheme as parsePrimaryCondition, filling secondaryCondition and secondaryDetail
     * from their own key and separator.
     */
    public final void parseSecondaryCondition(JSONObject json) {
        try {
            int seed = KeyDecoder.seed();
            String raw = json.getString(KeyDecoder.decode(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 95, 107), 2));
            if (!raw.isEmpty()) {
                int seed2 = KeyDecoder.seed();
                String[] split = raw.split(KeyDecoder.decode(seed2 * 2 % seed2 != 0 ? NameDecoder.decode(9, 12, "") : "", 6));
                if (split.length >= 1) {
                    secondaryCondition = parseCondition(split[0], ConditionType.NONE);
                }
                if (split.length >= 2) {
                    secondaryDetail = split[1];
                }
            }
        } catch (JSONException e) {
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            int seed = KeyDecoder.seed();
            KeyDecoder.decode(seed * 4 % seed != 0 ? FieldDecoder.decode("", 110, 31)
                    : "", 2);
            int seed2 = KeyDecoder.seed();
            KeyDecoder.decode(seed2 * 2 % seed2 != 0 ? KeyDecoder.decode("", 40) : "", 6);
        }
    }

    /**
     * Mirrors parseSecondaryValue: an empty or missing primary value is replaced by the mode-based
     * default from parseDefaultPrimaryValue.
     */
    public final void parsePrimaryValue(JSONObject json) {
        try {
            int seed = StringDecoder.seed();
            String raw = json.getString(StringDecoder.decode(seed * 3 % seed == 0 ? "" : NameDecoder.decode(22, 108, ""),
                    5, 86));
            if (!raw.isEmpty()) {
                primaryValue = raw;
            } else {
                parseDefaultPrimaryValue(json);
            }
        } catch (JSONException e) {
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            parseDefaultPrimaryValue(json);
        }
    }
    // endregion

}
