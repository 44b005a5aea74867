/*
 * Turns one JSON object into AccessRules in a single pass over its members. Top-level array
 * members become shared lists under their own names. Top-level object members become a RuleEntry
 * each, built by lists from their array members. Members of any other type are dropped.
 */
package app.log.format.resolve;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.format.AccessRules;
import app.log.format.RuleEntry;

/**
 * Reads rules written as a JSON object: each member that is an array of names is a shared list, each member
 * that is an object is the entry of that key, whose array members are its own lists.
 */
public class ResolvingParser implements Resolver {

    @Override
    public AccessRules resolve(String raw) {
        // Null, empty or whitespace-only text gives null rather than empty rules, so callers must
        // handle null.
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            HashMap<String, List<String>> shared = new HashMap<>();
            List<RuleEntry> entries = new ArrayList<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                // Top-level strings, numbers, booleans and JSON null match neither branch and are
                // skipped without error.
                if (value instanceof JSONArray) {
                    shared.put(key, names((JSONArray) value));
                } else if (value instanceof JSONObject) {
                    entries.add(new RuleEntry(key, lists((JSONObject) value)));
                }
            }
            return new AccessRules(shared, entries);
        } catch (JSONException e) {
            // Every JSONException, whether from the parse or from the helpers, comes out as a
            // ResolveException and drops the original cause.
            throw new ResolveException();
        }
    }

    private static HashMap<String, List<String>> lists(JSONObject json) throws JSONException {
        HashMap<String, List<String>> lists = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optJSONArray gives null for members that are not arrays, so those keys are left out
            // of the entry's map instead of failing the parse.
            JSONArray array = json.optJSONArray(key);
            if (array != null) {
                lists.put(key, names(array));
            }
        }
        return lists;
    }

    private static List<String> names(JSONArray array) throws JSONException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Keeps array order and duplicates: ["a","b","a"] becomes the list a, b, a.
            names.add(array.getString(i));
        }
        return names;
    }
}
