/*
 * Serialises a single int into a JSON object with one entry. toJson returns null if its caught
 * exception type occurs.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringScrambler;
import stringtables.StringUnpacker;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntMessage {
    public int value;

    public IntMessage() {
    }

    public IntMessage(int value) {
        this.value = value;
    }

    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int valueSeed = StringUnpacker.seed();
            // The int overload of put stores value as a JSON number. The key comes from
            // StringUnpacker.decode with the fixed arguments 4 and 67.
            json.put(StringUnpacker.decode(valueSeed * 2 % valueSeed == 0 ? "" : StringScrambler.decode("", 24, 38), 4, 67),
                    this.value);

            return json;
        } catch (IntMessage$NullPointerException unused) {
            return null;
        }
    }
}
