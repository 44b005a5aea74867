/*
 * Serialises an id, a name, a path and an enabled flag into a four-entry JSON object. toJson
 * returns null if its caught exception type is raised while building.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringShifter;
import stringtables.StringDecoder;
import stringtables.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringBoolMessage {
    public int id;
    public String name;
    public boolean enabled;
    public String path;

    public StringBoolMessage() {
    }

    /**
     * path is the third parameter and enabled the fourth, which differs from the field declaration
     * order, so positional callers must follow this signature rather than the field list.
     */
    public StringBoolMessage(int id, String name, String path, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.path = path;
    }

    /**
     * Keys come from StringDecoder.decode, whose second and third arguments are fixed for each
     * entry, for example 50 and 4 for id. Entries are put in the order id, name, path, enabled. A
     * null name or path is left out, because put removes a key given a null value.
     */
    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int idSeed = StringDecoder.seed();
            json.put(StringDecoder.decode(idSeed * 5 % idSeed == 0 ? "" : StringDecoder.decode("", 50, 29), 50, 4), this.id);
            int nameSeed = StringDecoder.seed();
            json.put(StringDecoder.decode(nameSeed * 5 % nameSeed != 0 ? StringShifter.decode(29, "") : "",
                    111, 2), this.name);
            int pathSeed = StringDecoder.seed();
            json.put(StringDecoder.decode(pathSeed * 5 % pathSeed == 0 ? "" : StringDecoder.decode("", 93, 102), 37, 5), this.path);
            int enabledSeed = StringDecoder.seed();
            // The boolean overload of put stores enabled as a JSON true or false literal.
            json.put(StringDecoder.decode(enabledSeed * 2 % enabledSeed == 0 ? ""
                    : StringTable.decode(87, 93, ""), 106, 3), this.enabled);

            return json;
        } catch (StringBoolMessage$NullPointerException unused) {
            return null;
        }
    }
}
