package app.bridge5;

import java.util.Iterator;

import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.prefs.KeyBuilder;
import app.prefs.Preferences;
import app.strings.StringHelper;
import app.tables.CodeTable;
import app.tables.StringTableG;
import app.tables.SymbolTable;
import app.tables.TextTable;
import app.text.CharDecoder;
import app.text.CodeDecoder;
import app.text.TextDecoder;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore implements KeyBuilder {

    public static JSONArray cachedArray;
    public static String cachedSource;
    public static ConfigStore instance;

    public static ConfigStore getInstance() {
        try {
            if (instance == null) {
                instance = new ConfigStore();
            }
            return instance;
        } catch (ConfigException e) {
            return null;
        }
    }

    @Override
    public String buildKey(String scope, String keyName, String defaultValue) {
        try {
            JSONObject entry = findEntry(scope);
            if (entry == null) {
                return defaultValue;
            }
            if (entry.has(keyName)) {
                return entry.getString(keyName);
            }
            return defaultValue;
        } catch (JSONException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            return defaultValue;
        }
    }

    public void fillAttributes(ConfigurationVisualComponent component, String scope) {
        try {
            JSONObject entry = findEntry(scope);
            if (entry != null) {
                Iterator<String> names = entry.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    String value = entry.getString(name);
                    component.putAttribute(name.toUpperCase(), value);
                }
            }
        } catch (JSONException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            int key = StringHelper.nextKey();
            StringHelper.transform(key * 5 % key == 0 ? "" : CodeDecoder.decode(126, ""), 1);
            key = StringHelper.nextKey();
            StringHelper.transform(key * 4 % key != 0 ? CharDecoder.decode("", 5) : "", 3);
        }
    }

    public JSONObject findEntry(String scope) {
        if (scope != null && !scope.isEmpty()) {
            try {
                JSONArray configArray = loadArray();
                if (configArray != null) {
                    for (int i = 0; i < configArray.length(); i++) {
                        JSONObject entry = (JSONObject) configArray.get(i);
                        int key = StringTableG.nextKey();
                        if (entry.has(
                                StringTableG.decode(125, 2, key * 5 % key != 0 ? CodeTable.decode(31, 27, "") : ""))) {
                            key = StringTableG.nextKey();
                            if (entry.getString(
                                    StringTableG.decode(107, 2, key * 4 % key != 0 ? CodeDecoder.decode(96, "") : ""))
                                    .equalsIgnoreCase(scope)) {
                                key = StringTableG.nextKey();
                                if (entry.has(
                                        StringTableG.decode(33, 5, key * 3 % key == 0 ? "" : CodeTable.decode(37, 8, "")))) {
                                    key = StringTableG.nextKey();
                                    if (entry.get(
                                            StringTableG.decode(106, 6, key * 2 % key != 0 ? TextTable.decode("", 102, 57) : "")) instanceof JSONObject) {
                                        key = StringTableG.nextKey();
                                        JSONObject value = (JSONObject) entry.get(
                                                StringTableG.decode(33, 1, key * 5 % key != 0 ? StringHelper.transform("", 116) : ""));
                                        key = StringTableG.nextKey();
                                        value = (JSONObject) entry.get(
                                                StringTableG.decode(68, 2, key * 4 % key != 0 ? TextDecoder.decode("", 123, 45) : ""));
                                        return value;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                EventDispatcher.instance.log(e, LogLevel.ERROR);
                int key = StringTableG.nextKey();
                StringTableG.decode(13, 1,
                        key * 5 % key != 0 ? SymbolTable.decode(112, 57, "") : "");
                key = StringTableG.nextKey();
                StringTableG.decode(6, 4,
                        key * 5 % key == 0 ? "" : StringTableG.decode(9, 45, ""));
            }
        }
        return null;
    }

    public JSONArray loadArray() throws JSONException {
        try {
            String newSource = Preferences.getInstance().getString(157);
            if (newSource == null || newSource.equalsIgnoreCase(cachedSource)) {
                if (cachedSource != null) {
                    return cachedArray;
                }
            }
            cachedArray = new JSONArray(newSource);
            cachedSource = newSource;
            return cachedArray;
        } catch (ConfigException e) {
            return null;
        }
    }
}
